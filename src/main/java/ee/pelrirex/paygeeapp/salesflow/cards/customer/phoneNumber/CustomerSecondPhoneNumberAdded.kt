/*
 * Additional-number card status holding the second phone number, paired with a string.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber
import kotlin.Pair

data class CustomerSecondPhoneNumberAdded(val phoneNumber: Pair<PhoneNumber, String>) :
        AdditionalPhoneNumberCardStatus()
