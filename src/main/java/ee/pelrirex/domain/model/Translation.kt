/*
 * Pairs a language with the text written in that language.
 */
package ee.pelrirex.domain.model

data class Translation(val language: String, val text: String)
