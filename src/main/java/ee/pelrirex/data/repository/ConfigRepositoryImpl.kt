/*
 * Fetches the instance configuration from the core API, checks it, caches instance, logo and
 * company in AppDataStorage, and returns them as a Config. Every outcome is folded into Either.
 * Invalid instance data, a 404, other failed responses and thrown exceptions each become a
 * different ErrorReason on the left.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.Config
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InstanceConfig
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.repository.ConfigRepository
import ee.pelrirex.domain.storage.AppDataStorage

class ConfigRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val appDataStorage: AppDataStorage
) : ConfigRepository {
    override fun getInstanceConfiguration(): Either<ErrorReason, Config> {
        return try {
            // execute() runs the request synchronously on the calling thread. A missing instance
            // code is sent as an empty string.
            val response = api.config(appDataStorage.instanceCode.orEmpty()).execute()
            response.body().let { configData ->
                if (response.isSuccessful && configData != null) {
                    val company = configData.company.mapCompanyToDomain()
                    val logo = configData.logo.mapLogoToDomain()
                    // Company and logo are already mapped, but nothing is stored unless the
                    // instance passes isValid(). Otherwise the result is InstanceConfig and
                    // storage keeps its previous values.
                    if (configData.instance?.isValid() == true) {
                        val instance = configData.instance.mapInstanceToDomain()
                        // The server's default locale is applied only when no locale is stored
                        // yet, so an existing choice survives later config fetches.
                        if (appDataStorage.locale.isEmpty()) { appDataStorage.locale = instance.defaultLocale }
                        appDataStorage.instance = instance
                        appDataStorage.logo = logo
                        appDataStorage.company = company
                        Config(
                            instance = instance,
                            company = company,
                            logo = logo
                        ).right()
                    } else {
                        InstanceConfig.left()
                    }
                } else if (response.code() == 404) {
                    // A 404 is reported as InternalServer carrying the HTTP status message,
                    // instead of going through the error parser.
                    InternalServer(response.message()).left()
                } else apiErrorHandler.parseApiError(response).left()
            }
        } catch (throwable: Throwable) {
            // Any exception ends up here as a left value, including one thrown by the storage
            // writes after a successful response.
            throwable.convertToFendavelError().left()
        }
    }

}
