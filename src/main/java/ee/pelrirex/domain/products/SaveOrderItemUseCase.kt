/*
 * Declares the contract for saving a product's order item in a sales case, returning an Either
 * whose left side carries an ErrorReason on failure.
 */
package ee.pelrirex.domain.products

import arrow.core.Either
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesProductId

interface SaveOrderItemUseCase {
    suspend fun saveOrderItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        newPriceId: PriceId,
        oldPriceId: PriceId,
        quantity: Amount,
        editProduct: Boolean
    ): Either<ErrorReason, Unit>
}
