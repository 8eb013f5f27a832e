/*
 * A data class error state that overrides the reference number and total and adds
 * coordinatorNumber.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

data class GenericError(
    override val paymentReferenceNumber: String,
    override val totalUpfront: String,
    val coordinatorNumber: String
) : PaymentCardState(paymentReferenceNumber, totalUpfront)
