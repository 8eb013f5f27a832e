package ee.pelrirex.domain.util

/**
 * Verifies if a [String] is a valid Int number.
 *
 * This function attempts to parse the given string as an integer.
 * If the string is numeric and does not exceed the Int range,
 * it returns true; otherwise, it returns false.
 *
 * @param underTest The string to verify as a numeric value.
 * @return `true` if the string can be parsed as an Int number, otherwise `false`.
 */
fun verifyIntNumeric(underTest: String): Boolean = underTest.toIntOrNull() != null

/**
 * Verifies if a [String] is a valid Long number.
 *
 * This function attempts to parse the given string as a long.
 * If the string is numeric and does not exceed the Long range,
 * it returns true; otherwise, it returns false.
 *
 * @param underTest The string to verify as a numeric value.
 * @return `true` if the string can be parsed as a Long number, otherwise `false`.
 */
fun verifyNumeric(underTest: String): Boolean  = underTest.toLongOrNull() != null

/**
 * Verifies if the given [String] is neither null nor blank.
 *
 * @param underTest the [String] to be verified
 * @return `true` if the string is not null and not blank, `false` otherwise
 */
fun verifyNotEmpty(underTest: String?): Boolean = !underTest.isNullOrBlank()
