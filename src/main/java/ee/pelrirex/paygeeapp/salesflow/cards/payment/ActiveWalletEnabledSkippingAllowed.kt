/*
 * A PaymentCardState subclass with no own members that forwards the reference number and upfront
 * total.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class ActiveWalletEnabledSkippingAllowed(paymentReferenceNumber: String, totalUpfront: String) :
    PaymentCardState(paymentReferenceNumber, totalUpfront)
