/*
 * Additional-number card status that puts the third phone number into editing.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber

data class EditThirdPhoneNumber(val phoneNumber: PhoneNumber) : AdditionalPhoneNumberCardStatus()
