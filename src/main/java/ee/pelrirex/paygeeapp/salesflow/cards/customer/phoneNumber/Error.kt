/*
 * Stateless singleton marking the additional-number card's error state, with no error details.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

object Error : AdditionalPhoneNumberCardStatus()
