package ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber

import ee.pelrirex.domain.model.PhoneNumber

/**
 * Holds the number and its category name, which is empty when no category matched.
 */
data class CompletedWithOneNumber(val phoneNumber: Pair<PhoneNumber, String>) :
    AdditionalPhoneNumberCardStatus()
