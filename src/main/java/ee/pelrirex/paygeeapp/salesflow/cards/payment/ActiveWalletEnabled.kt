/*
 * A PaymentCardState subclass with no members of its own that only forwards both strings.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.payment

class ActiveWalletEnabled(paymentReferenceNumber: String, totalUpfront: String) : PaymentCardState(paymentReferenceNumber, totalUpfront)
