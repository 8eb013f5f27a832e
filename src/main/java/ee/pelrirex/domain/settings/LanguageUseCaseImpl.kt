/*
 * Sets the locale only by writing it to AppDataStorage's locale property.
 */
package ee.pelrirex.domain.settings

import ee.pelrirex.domain.storage.AppDataStorage

class LanguageUseCaseImpl(private val appDataStorage: AppDataStorage) : LanguageUseCase {
    override fun setLocale(locale: String) {
        appDataStorage.locale = locale
    }
}
