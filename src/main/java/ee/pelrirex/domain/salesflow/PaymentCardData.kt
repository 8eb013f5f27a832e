/*
 * Immutable payment card state: upfront and transfer amounts as Long values in the given currency,
 * plus completion and permission flags.
 */
package ee.pelrirex.domain.salesflow

data class PaymentCardData(
    val totalUpfront: Long,
    val paymentNumber: String,
    val isPaymentConfirmationSkippingAllowed: Boolean,
    val transferAmount: Long,
    val currency: String,
    val isPaymentComplete: Boolean,
    val isMoneyTransferAllowed: Boolean
)
