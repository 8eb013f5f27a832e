/*
 * A data class error state that carries coordinatorNumber beside the overridden reference number
 * and upfront total.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

data class NotEnoughFundsError(
    override val paymentReferenceNumber: String,
    override val totalUpfront: String,
    val coordinatorNumber: String
) : PaymentCardState(paymentReferenceNumber, totalUpfront)
