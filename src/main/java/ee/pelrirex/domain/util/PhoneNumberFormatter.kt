package ee.pelrirex.domain.util

import io.michaelrocks.libphonenumber.android.NumberParseException

interface PhoneNumberFormatter {
    /**
     * Formats a phone number (local-part) for the given locale into an E164 format phone number.
     * @param phoneNumber the phone number, local-part.
     * @param locale a string identifying the region of the phone number
     * @throws NumberParseException If failed to parse
     * @return The formatted phone number in E164 format.
     */
    @Throws(NumberParseException::class)
    fun formatE164(phoneNumber: String, locale: String): String
}
