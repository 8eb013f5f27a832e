/*
 * Models one sellable price option: an amount in currency subunits, a payment type and an optional
 * loan plan template, from which the installment and loan totals are derived on each read.
 */
package ee.pelrirex.domain.model

data class SalesPrice(
    val id: PriceId,
    val name: String,
    val available: Boolean = false,
    val priceSubunit: Long,
    val currency: String,
    val loanPlanTemplate: SalesLoanPlanTemplate?,
    val paymentType: PaymentType,
    val downPaymentConfirmationRequired: Boolean,
    val isCollateralNeeded: Boolean,
    val surveyTemplateId: SurveyTemplateId,
    val creditScore: Double,
    val compatiblePaymentTypes: List<PaymentType>,
    val isCompatibleWithOrder: Boolean = true
) {
    /**
     * Both derived values fall back to 0 when loanPlanTemplate is null, so a price without a plan
     * reports installmentPrice 0 and loanSubunit 0.
     */
    val installmentPrice: Long
        get() = loanPlanTemplate?.calcInstallmentSubunit() ?: 0
    val loanSubunit: Long
        get() = loanPlanTemplate?.totalSubunit ?: 0

    enum class PaymentType {
        ON_LOAN, PAYGO, UPFRONT, ALMS_LOAN, ALMS_CASH, ALMS_SUBSCRIPTION, SUBSCRIPTION
    }
}
