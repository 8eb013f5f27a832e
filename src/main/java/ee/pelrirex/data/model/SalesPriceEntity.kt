/*
 * Holds one sales price record that Moshi's generated adapter reads from JSON, mapping snake_case
 * keys to these properties.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesPriceEntity(
    @Json(name = "id") var id: Int = 0,

    @Json(name = "name") var name: String? = null,

    @Json(name = "available") var available: Boolean = false,

    @Json(name = "currency") var currency: String? = null,

    @Json(name = "price_subunit") var priceSubunit: Long = 0,

    @Json(name = "loan_plan_template") var loanPlanTemplate: SalesLoanPlanTemplateEntity? = null,

    @Json(name = "downpayment_confirmation_required") var downPaymentConfirmationRequired: Boolean = false,

    @Json(name = "payment_type") var paymentType: String? = null,

    var salesProductId: Int = 0,

    @Json(name = "collateral_needed") var isCollateralNeeded: Boolean = false,

    @Json(name = "survey_template_id") var surveyTemplateId: Int? = null,
    @Json(name = "credit_score") var creditScore: Double? = null,
    @Json(name = "payment_type_compatibility") var compatiblePaymentTypes: List<String>? = null
)
