/*
 * Splits user access into two paths. syncUser and the listener methods go to the repository, while
 * every getter reads the value that user or app data storage holds at call time. No getter
 * triggers a sync, so each returns whatever the storages currently contain.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage

class GetUserUseCaseImpl(
    private val repo: UserRepository,
    private val userDataStorage: UserDataStorage,
    private val appDataStorage: AppDataStorage,
) : GetUserUseCase {
    /**
     * These getters are suspending but switch no dispatcher, so the storage reads run in the
     * caller's context.
     */
    override suspend fun getMainPaymentAccountBalance(): Long =
        userDataStorage.mainPaymentAccountBalance

    override suspend fun getMainPaymentAccountBalanceLastUpdate(): String =
        userDataStorage.mainPaymentAccountBalanceLastUpdate

    override suspend fun getCurrency(): String = appDataStorage.instance.currency

    /**
     * This is the only method here that can report failure, and it passes the repository's Either
     * through unchanged.
     */
    override suspend fun syncUser(): Either<ErrorReason, Unit> = repo.syncUser()

    override suspend fun getUsername(): String = userDataStorage.userName

    override suspend fun getContractorId(): ContractorId = userDataStorage.contractorId

    override suspend fun getCoordinatorFullName(): String = userDataStorage.coordinator.name

    override suspend fun getMainHubName(): String = userDataStorage.mainHubName

    override fun setUserInfoListener(listener: UserRepository.UserInfoListener) {
        repo.setUserInfoListener(listener)
    }

    override fun removeUserInfoListener(listener: UserRepository.UserInfoListener) {
        repo.removeUserInfoListener(listener)
    }
}
