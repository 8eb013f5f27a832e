/*
 * Additional-number card status that puts the second phone number into editing.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber

data class EditSecondPhoneNumber(val phoneNumber: PhoneNumber) : AdditionalPhoneNumberCardStatus()
