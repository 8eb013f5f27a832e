/*
 * Declares the suspending handover operations for a local sales case. Every operation except
 * isScanRequired reports failure as the left side of an Either of ErrorReason. Items are
 * identified by sales case, sales product, sales article, product and presentation id.
 * Serial-tracked items are saved with a serial number, while bulk items are selected by product
 * and can later be given a new amount.
 */
package ee.pelrirex.domain.handover

import arrow.core.Either
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId

interface HandoverUseCase {
    suspend fun saveSerialTrackedItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        serialNumber: SerialNumber,
        presentationId: String,
    ): Either<ErrorReason, Unit>

    suspend fun saveSelectedBulkItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String,
    ): Either<ErrorReason, Unit>

    suspend fun getHandoverData(salesCaseId: LocalSalesCaseId): Either<ErrorReason,HandoverData>

    suspend fun saveNewBulkItemAmount(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        presentationId: String,
        productId: ProductId,
        newAmount: Amount,
    ): Either<ErrorReason, Unit>

    suspend fun completeSalesHandover(salesCaseId: LocalSalesCaseId): Either<ErrorReason, Unit>

    /**
     * This returns a plain Boolean, so unlike the other operations it has no ErrorReason channel.
     */
    suspend fun isScanRequired(salesCaseId: LocalSalesCaseId): Boolean

}
