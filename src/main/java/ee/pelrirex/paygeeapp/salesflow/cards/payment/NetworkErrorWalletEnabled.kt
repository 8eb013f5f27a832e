/*
 * Extends NetworkError without adding members, forwarding both strings through NetworkError to
 * PaymentCardState.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class NetworkErrorWalletEnabled(paymentReferenceNumber: String, totalUpfront: String) : NetworkError(paymentReferenceNumber, totalUpfront)
