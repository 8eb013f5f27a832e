/*
 * An open base for network error states, so its subclasses such as NetworkErrorSkippingAllowed
 * also pass is NetworkError checks.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

open class NetworkError(paymentReferenceNumber: String, totalUpfront: String) : PaymentCardState(paymentReferenceNumber, totalUpfront)
