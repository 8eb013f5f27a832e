/*
 * A payment card state that passes its reference number and upfront total straight to
 * PaymentCardState.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class Active(paymentReferenceNumber: String, totalUpfront: String) : PaymentCardState(paymentReferenceNumber, totalUpfront)
