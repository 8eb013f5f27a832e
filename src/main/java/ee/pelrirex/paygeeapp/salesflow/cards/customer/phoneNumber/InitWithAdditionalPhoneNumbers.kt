/*
 * Additional-number card status that starts the card with a list of phone numbers, each paired
 * with a string.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber
import kotlin.Pair

data class InitWithAdditionalPhoneNumbers(val numbers: List<Pair<PhoneNumber, String>>) : AdditionalPhoneNumberCardStatus()
