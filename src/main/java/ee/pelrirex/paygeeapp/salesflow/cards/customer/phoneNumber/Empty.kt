/*
 * Stateless singleton marking an additional-number card that has no numbers.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

object Empty : AdditionalPhoneNumberCardStatus()
