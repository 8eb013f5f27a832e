/*
 * Carries one payment's details as an immutable value, with generated equality and copy.
 */
package ee.pelrirex.domain.usecase

import ee.pelrirex.domain.model.RemoteCustomerId

data class PaymentData(
    val paymentNumber: String,
    val paymentAmount: Long,
    val currency: String,
    val remoteCustomerId: RemoteCustomerId,
    val paymentType: PaymentType,
)
