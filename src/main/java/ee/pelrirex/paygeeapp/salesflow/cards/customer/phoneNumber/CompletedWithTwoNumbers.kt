/*
 * Card status holding phone numbers, each paired with a string.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber

data class CompletedWithTwoNumbers(val numbers: List<Pair<PhoneNumber, String>>) : AdditionalPhoneNumberCardStatus()
