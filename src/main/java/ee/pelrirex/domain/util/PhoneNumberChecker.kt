/*
 * Generates example phone numbers and validates phone numbers for a locale.
 */
package ee.pelrirex.domain.util

interface PhoneNumberChecker {
    fun generateExamplePhoneNumber(locale: String): String
    fun validatePhoneNumber(phoneNumber: String, locale: String): Boolean
}
