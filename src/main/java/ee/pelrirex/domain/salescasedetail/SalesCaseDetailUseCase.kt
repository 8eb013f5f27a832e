/*
 * Suspending contract that resolves a payment number to either an error reason or that sales
 * case's details.
 */
package ee.pelrirex.domain.salescasedetail

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason

interface SalesCaseDetailUseCase {
    suspend fun getSalesCaseData(paymentNumber: String) : Either<ErrorReason, SalesCaseDetail>
    suspend fun sync(paymentNumber: String) : Either<ErrorReason, SalesCaseDetail>
}
