/*
 * Additional-number card status holding the third phone number, paired with a string.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber
import kotlin.Pair

data class CustomerThirdPhoneNumberAdded(val phoneNumber: Pair<PhoneNumber, String>) : AdditionalPhoneNumberCardStatus()
