/*
 * Sealed base for payment card states, each carrying reference number and upfront total.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

sealed class PaymentCardState(
    open val paymentReferenceNumber: String,
    open val totalUpfront: String)
