/*
 * An error state that overrides both base properties and adds a coordinatorNumber string as a
 * third constructor property.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

data class AlmsInstanceError(
    override val paymentReferenceNumber: String,
    override val totalUpfront: String,
    val coordinatorNumber: String
) : PaymentCardState(paymentReferenceNumber, totalUpfront)
