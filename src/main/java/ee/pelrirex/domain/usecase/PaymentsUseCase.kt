/*
 * Declares the payment operations for callers: a coordinator phone lookup, a user data sync, and a
 * money transfer that returns either an ErrorReason or the resulting PaymentAccount.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PaymentAccount
import ee.pelrirex.domain.model.RemoteCustomerId

interface PaymentsUseCase {

    /**
     * Returns coordinator's phone number.
     */
    fun getCoordinatorPhoneNumber(): String

    suspend fun syncUserData()

    suspend fun transferMoney(
        paymentNumber: String,
        amount: Long,
        remoteCustomerId: RemoteCustomerId,
    ): Either<ErrorReason, PaymentAccount>
}
