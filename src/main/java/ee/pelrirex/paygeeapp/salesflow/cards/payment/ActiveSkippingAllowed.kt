/*
 * A payment card state variant that forwards both constructor strings unchanged to
 * PaymentCardState.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class ActiveSkippingAllowed(paymentReferenceNumber: String, totalUpfront: String) :
    PaymentCardState(paymentReferenceNumber, totalUpfront)
