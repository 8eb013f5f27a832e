/*
 * Gathers what the new-sale screen needs from user storage, the customers repository and a feature
 * flag. Customer, registration and coordinator reads run on Dispatchers.IO. The reference-number
 * check and the upselling flag run on the caller's thread.
 */
package ee.pelrirex.paygeeapp.mysales.newsale

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewSaleUseCaseImpl(
    private val userDataStorage: UserDataStorage,
    private val featureProvider: FeatureProvider,
    private val customersRepository: CustomersRepository,
) : NewSaleUseCase {

    override suspend fun isReferenceNumberListEmpty(): Boolean {
        return userDataStorage.paymentNumbers.isEmpty()
    }

    override suspend fun getLocalCustomerId(customerId: RemoteCustomerId): LocalCustomerId {
        return withContext(Dispatchers.IO) {
            val customer = customersRepository.getCustomerByRemoteId(customerId)
            // A customer not found by its remote id gives LocalCustomerId.invalid() instead of
            // null, so callers always get a value back.
            customer?.localId ?: LocalCustomerId.invalid()
        }
    }

    override suspend fun isUserNotInMarketHub(): Boolean {
        return withContext(Dispatchers.IO) {
            !userDataStorage.isRegisteredWithMarketHub
        }
    }

    override suspend fun retrieveCoordinatorPhoneNumber() : String {
        // Returns the phone number held inside the stored coordinator record.
        return withContext(Dispatchers.IO) { userDataStorage.coordinator.phoneNumber.phoneNumber}
    }

   override fun isUpsellingEnabled(): Boolean = featureProvider.checkIfEnabled(FeatureName.UPSELLING)
}
