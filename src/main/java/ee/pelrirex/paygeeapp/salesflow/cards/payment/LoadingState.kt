/*
 * A loading state that hands both constructor strings unchanged to PaymentCardState.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class LoadingState(paymentReferenceNumber: String, totalUpfront: String) : PaymentCardState(paymentReferenceNumber, totalUpfront)
