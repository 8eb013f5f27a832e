@file:JvmName("PaymentAccountRepositoryImplKt")

package ee.pelrirex.data.repository

import ee.pelrirex.data.model.PaymentAccountEntity
import ee.pelrirex.data.util.formatSubunitToDomain
import ee.pelrirex.domain.model.PaymentAccount

/**
 * Missing text becomes "" and a missing balance 0; the balance is turned from subunits into units.
 */
fun mapPaymentAccountToDomain(entity: PaymentAccountEntity): PaymentAccount = PaymentAccount(
    paymentNumber = entity.paymentNumber.orEmpty(),
    balance = (entity.balanceSubunit ?: 0L).formatSubunitToDomain(),
    systemNumber = entity.systemNumber.orEmpty()
)
