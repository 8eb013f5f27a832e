/*
 * Declares the checks needed before starting a sale; every member except isUpsellingEnabled
 * suspends, so callers need a coroutine.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId

interface NewSaleUseCase {
    fun isUpsellingEnabled(): Boolean

    suspend fun isReferenceNumberListEmpty(): Boolean
    suspend fun isUserNotInMarketHub(): Boolean
    suspend fun retrieveCoordinatorPhoneNumber(): String
    suspend fun getLocalCustomerId(customerId: RemoteCustomerId): LocalCustomerId
}
