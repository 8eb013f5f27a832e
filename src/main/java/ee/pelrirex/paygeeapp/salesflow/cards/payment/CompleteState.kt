/*
 * A plain PaymentCardState subclass whose constructor arguments go straight to the base
 * constructor.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class CompleteState(paymentReferenceNumber: String, totalUpfront: String) : PaymentCardState(paymentReferenceNumber, totalUpfront)
