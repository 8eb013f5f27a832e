/*
 * Reads instance configuration from app data storage. A null instance code becomes an empty
 * string, and the logo URLs pass through as Options.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Option
import ee.pelrirex.domain.storage.AppDataStorage

class ConfigUseCaseImpl(private val appDataStorage: AppDataStorage) : ConfigUseCase {
    override fun getInstanceCode(): String = appDataStorage.instanceCode.orEmpty()
    override fun getSyncLogo(): Option<String> = appDataStorage.logo.syncLogoUrl
    override fun getDrawerLogo(): Option<String> = appDataStorage.logo.drawerLogoUrl
}
