/*
 * Declares the user operations: a sync that reports failure through Either, suspending getters for
 * stored user and app values, and registration of a repository user-info listener.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.UserRepository

interface GetUserUseCase {
    suspend fun syncUser(): Either<ErrorReason, Unit>
    suspend fun getUsername(): String
    suspend fun getCoordinatorFullName(): String
    suspend fun getCurrency(): String
    suspend fun getContractorId(): ContractorId
    suspend fun getMainPaymentAccountBalance(): Long
    suspend fun getMainPaymentAccountBalanceLastUpdate(): String
    suspend fun getMainHubName(): String
    /**
     * Not suspending, so listeners can be added or removed outside a coroutine.
     */
    fun setUserInfoListener(
        listener: UserRepository.UserInfoListener,
    )
    fun removeUserInfoListener(
        listener: UserRepository.UserInfoListener,
    )
}
