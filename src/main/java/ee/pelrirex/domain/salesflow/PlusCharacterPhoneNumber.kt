/*
 * Declares a singleton subtype of PhoneNumberValidation with no members of its own.
 */
package ee.pelrirex.domain.salesflow

object PlusCharacterPhoneNumber : PhoneNumberValidation()
