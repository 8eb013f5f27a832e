/*
 * Holds one loan plan template decoded from JSON, mapping snake_case keys to camelCase properties,
 * with the *_subunit values as Long and the day and period counts as Double.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses the generated SalesLoanPlanTemplateEntityJsonAdapter instead of reflection; every
 * property except installmentPeriodType has a default, so an absent key falls back to zero.
 */
@JsonClass(generateAdapter = true)
data class SalesLoanPlanTemplateEntity(
        @Json(name = "id")
        val id: Int = 0,
        @Json(name = "loan_subunit")
        val loanSubunit: Long = 0,
        @Json(name = "down_payment_subunit")
        val downPaymentSubunit: Long = 0,
        @Json(name = "down_payment_days")
        val downpaymentDays: Double = 0.0,
        @Json(name = "installment_period_days")
        val installmentPeriodDays: Double = 0.0,
        @Json(name = "installment_periods")
        val installmentPeriods: Double = 0.0,
        @Json(name = "installment_period_type")
        val installmentPeriodType: String,
        @Json(name = "installment_subunit")
        val installmentSubunit: Long = 0,
        @Json(name = "loan_period_days")
        val loanPeriodDays: Double = 0.0
)
