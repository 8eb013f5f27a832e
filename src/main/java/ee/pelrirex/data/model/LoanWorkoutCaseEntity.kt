/*
 * Holds one loan workout case as read from JSON through Moshi, mapping each snake_case key onto a
 * Kotlin property. The @Json names, not the property names, set the wire format, and several
 * differ: par_days feeds daysOverdue, percent_locked feeds percentageLocked, and
 * sales_origin_contractor_name feeds salesOriginContractorFullName. Amounts are Long counts in
 * currency subunits and timestamps stay raw strings, so any money conversion or date parsing
 * happens in callers.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires id: a payload without it, or with it set to null, fails to parse,
 * because id has neither a default nor a nullable type. Every other key may be absent, in which
 * case its constructor default applies, such as 0 for numbers and either null or an empty string
 * for text. An explicit JSON null still arrives as null, because each of those properties is
 * nullable.
 */
@JsonClass(generateAdapter = true)
data class LoanWorkoutCaseEntity(
    @Json(name = "id")
    val id: Int,
    @Json(name = "updated_at")
    val updatedAt: String? = null,
    @Json(name = "closed_at")
    val closedAt: String? = null,
    @Json(name = "customer_id")
    val customerId: Int? = 0,
    @Json(name = "outstanding_amount_subunit")
    val outstandingAmountSubunit: Long? = 0,
    @Json(name = "monthly_installment_amount_subunit")
    val monthlyInstallmentAmountSubunit: Long? = 0,
    @Json(name = "sales_case_id")
    val salesCaseId: Int? = 0,
    @Json(name = "survey_template_id")
    val surveyTemplateId: Int? = 0,
    @Json(name = "survey_answer_updated_at")
    val surveyAnswerUpdatedAt: String? = null,
    @Json(name = "called_at")
    val calledAt: String? = null,
    @Json(name = "quality_level")
    val qualityLevel: String? = null,
    @Json(name = "has_missed_first_payment")
    val hasMissedFirstPayment: String? = "",
    @Json(name = "catchup_amount_to_become_quality_subunit")
    val catchUpAmountToBecomeQualitySubunit: Long? = 0,
    @Json(name = "unpaid_days_catchup_amount_subunit")
    val unpaidDaysCatchUpAmountSubunit: Long? = 0,
    @Json(name = "daily_rate_amount_subunit")
    val dailyRateAmountSubunit: Long? = 0,
    @Json(name = "payment_plan")
    val paymentPlan: String? = "",
    @Json(name = "par_days")
    val daysOverdue: Int? = 0,
    @Json(name = "lockout_days")
    val lockoutDays: Int? = 0,
    @Json(name = "percent_locked")
    val percentageLocked: Double? = 0.0,
    @Json(name = "last_payment_at")
    val lastPaymentAt: String? = null,
    @Json(name = "loan_started_at")
    val loanStartedAt: String? = null,
    @Json(name = "loan_end_at")
    val loanEndAt: String? = null,
    @Json(name = "last_payment_amount_subunit")
    val lastPaymentAmountSubunit: Long? = 0,
    @Json(name = "last_payment_lighting_days_issued")
    val lastPaymentLightingDaysIssued: Int? = 0,
    @Json(name = "last_payment_expiration_date")
    val lastPaymentExpirationDate: String? = "",
    @Json(name = "days_since_last_payment_expired")
    val daysSinceLastPaymentExpired: Int? = 0,
    @Json(name = "sales_origin_contractor_id")
    val salesOriginContractorId: Int? = 0,
    @Json(name = "sales_origin_contractor_name")
    val salesOriginContractorFullName: String? = "",
    @Json(name = "sales_origin_contractor_phone_number")
    val salesOriginContractorNumber: String? = "",
    @Json(name = "sales_origin_coordinator_name")
    val salesOriginCoordinatorFullName: String? = "",
    @Json(name = "sales_origin_hub_name")
    val salesOriginHubName: String? = "",
    @Json(name = "catchup_days_to_quality")
    val catchupDaysToQuality: Int? = 0,
    @Json(name = "unpaid_days_to_catchup_on")
    val unpaidDaysToCatchUpOn: Int? = 0,
)
