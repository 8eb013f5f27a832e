/*
 * Implements PaymentsUseCase by passing each call to the user or payment account repository and
 * returning its result unchanged. The user sync and the money transfer switch to Dispatchers.IO
 * before calling the repository. The phone number lookup does not switch dispatcher, so it runs on
 * the caller's thread. A transfer's outcome, an ErrorReason or the updated PaymentAccount, comes
 * straight from the repository's Either.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PaymentAccount
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentUseCaseImpl(
    private val accountRepository: PaymentAccountRepository,
    private val userRepository: UserRepository
) : PaymentsUseCase {
    /**
     * Plain, non-suspending call, so any work the repository does here happens on whatever thread
     * calls it.
     */
    override fun getCoordinatorPhoneNumber(): String {
        return userRepository.getCoordinatorPhoneNumber()
    }

    override suspend fun syncUserData() {
        withContext(Dispatchers.IO) {
            userRepository.syncUser()
        }
    }

    override suspend fun transferMoney(
        paymentNumber: String,
        amount: Long,
        remoteCustomerId: RemoteCustomerId,
    ): Either<ErrorReason, PaymentAccount> {
        return withContext(Dispatchers.IO) {
            accountRepository.transferMoney(
                paymentNumber = paymentNumber,
                amount = amount,
                customerId = remoteCustomerId
            )
        }
    }
}
