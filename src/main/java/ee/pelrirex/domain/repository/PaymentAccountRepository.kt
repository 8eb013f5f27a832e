/*
 * Declares PaymentAccount reads by payment number or remote customer, and a money transfer that
 * returns the account or an ErrorReason.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PaymentAccount
import ee.pelrirex.domain.model.RemoteCustomerId

/**
 * Payment account operations.
 */
interface PaymentAccountRepository {
    /**
     * An absent account is null, whereas getPaymentAccountFromNetwork reports failure through an
     * ErrorReason.
     */
    fun getPaymentAccount(paymentNumber: String): PaymentAccount?
    fun getPaymentAccounts(remoteCustomerId: RemoteCustomerId): List<PaymentAccount>

    fun getPaymentAccountFromNetwork(paymentNumber: String): Either<ErrorReason, PaymentAccount>

    /**
     * amount is a Long.
     */
    fun transferMoney(
            paymentNumber: String,
            amount: Long,
            customerId: RemoteCustomerId
    ): Either<ErrorReason, PaymentAccount>


}
