/*
 * Sets the app locale from a locale string.
 */
package ee.pelrirex.domain.settings

interface LanguageUseCase {
    fun setLocale(locale: String)
}
