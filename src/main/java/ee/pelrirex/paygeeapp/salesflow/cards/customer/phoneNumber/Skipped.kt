/*
 * Stateless singleton marking that the additional phone number card was skipped.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

object Skipped : AdditionalPhoneNumberCardStatus()
