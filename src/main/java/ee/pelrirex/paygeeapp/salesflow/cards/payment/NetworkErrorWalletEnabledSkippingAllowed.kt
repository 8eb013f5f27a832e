/*
 * A NetworkError subtype that adds nothing and passes its constructor strings through NetworkError
 * unchanged.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class NetworkErrorWalletEnabledSkippingAllowed(paymentReferenceNumber: String, totalUpfront: String) :
    NetworkError(paymentReferenceNumber, totalUpfront)
