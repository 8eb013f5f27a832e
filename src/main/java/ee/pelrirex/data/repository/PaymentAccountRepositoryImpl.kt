/*
 * Reads payment accounts from PaymentAccountDao or the API and sends money transfers.
 * getPaymentAccountFromNetwork and transferMoney return Either, turning failed responses, null
 * bodies and thrown exceptions into an ErrorReason. The DAO lookups return plain values. A
 * successful transfer writes the returned account into the database, either updating the row with
 * the same payment number or inserting a new one.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.PaymentAccountDao
import ee.pelrirex.data.model.PaymentAccountEntity
import ee.pelrirex.data.model.PaymentInfo
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.util.formatSubunitToEntity
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PaymentAccount
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.PaymentAccountRepository

class PaymentAccountRepositoryImpl(
    private val coreApi: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val paymentAccountDao: PaymentAccountDao,
) : PaymentAccountRepository {
    override fun getPaymentAccountFromNetwork(paymentNumber: String): Either<ErrorReason, PaymentAccount> =
        try {
            // The fetched account is only mapped, not saved to the DAO.
            val response = coreApi.getPaymentAccount(paymentNumber).execute()
            val account = response.body()
            if (response.isSuccessful && account != null) {
                mapPaymentAccountToDomain(account).right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    override fun getPaymentAccounts(remoteCustomerId: RemoteCustomerId): List<PaymentAccount> =
        paymentAccountDao.getPaymentAccountsByRemoteCustomerId(remoteCustomerId.value)
            .map { mapPaymentAccountToDomain(it) }

    override fun getPaymentAccount(paymentNumber: String): PaymentAccount? =
        paymentAccountDao.getPaymentAccountByPaymentNumber(paymentNumber)
            ?.let { mapPaymentAccountToDomain(it) }

    override fun transferMoney(
        paymentNumber: String,
        amount: Long,
        customerId: RemoteCustomerId,
    ): Either<ErrorReason, PaymentAccount> =
        try {
            // customerId.toEntity() is sent even when it is null. The amount goes through
            // formatSubunitToEntity before sending.
            val response =
                coreApi.transferMoney(
                    PaymentInfo(
                        paymentNumber = paymentNumber,
                        customerId = customerId.toEntity(),
                        amount_subunit = amount.formatSubunitToEntity(),
                    ),
                ).execute()
            val paymentAccount = response.body()
            if (response.isSuccessful && paymentAccount != null) {
                // The account is stored only when the customer id converts to a remote id. Setting
                // remoteCustomerId first lets getPaymentAccounts find this row by customer. With a
                // null id, the account is still returned but not stored.
                customerId.toEntity()?.let { remoteId ->
                    paymentAccount.remoteCustomerId = remoteId
                    updatePaymentDatabase(paymentAccount, paymentNumber)
                }
                // This mapping runs after the entity was changed above, so the result carries the
                // remote customer id when one was set.
                mapPaymentAccountToDomain(paymentAccount).right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (exception: Throwable) {
            exception.convertToFendavelError().left()
        }

    private fun updatePaymentDatabase(
        paymentAccount: PaymentAccountEntity,
        paymentNumber: String,
    ) {
        val existingAccount =
            paymentAccountDao.getPaymentAccountByPaymentNumber(paymentNumber = paymentNumber)
        if (existingAccount != null) {
            // Copying the existing row id makes the update replace that row. Example: a row with
            // id 7 for this payment number is overwritten, not duplicated.
            paymentAccount.id = existingAccount.id
            paymentAccountDao.updatePaymentAccount(paymentAccount)
        } else {
            // When no row has this payment number, the account is added as a new row.
            paymentAccountDao.insertPaymentAccount(paymentAccount)
        }
    }
}
