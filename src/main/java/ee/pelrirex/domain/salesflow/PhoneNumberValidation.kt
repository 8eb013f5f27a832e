/*
 * Result of validating a phone number: valid, or empty, bad characters, already existing, or
 * wrongly formatted.
 */
package ee.pelrirex.domain.salesflow

sealed class PhoneNumberValidation

object ValidPhoneNumber : PhoneNumberValidation()
object EmptyPhoneNumber : PhoneNumberValidation()
object InvalidCharacters : PhoneNumberValidation()
object PhoneNumberAlreadyExists : PhoneNumberValidation()
object WrongFormatPhoneNumber : PhoneNumberValidation()
