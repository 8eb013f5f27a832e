/*
 * Immutable value that pairs a numeric language id with a name and a locale string.
 */
package ee.pelrirex.domain.model

data class Language(val languageId: Int, val name: String, val locale: String)
