/*
 * A NetworkError subtype, so code that tests for NetworkError also matches this state.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class NetworkErrorSkippingAllowed(paymentReferenceNumber: String, totalUpfront: String) :
    NetworkError(paymentReferenceNumber, totalUpfront)
