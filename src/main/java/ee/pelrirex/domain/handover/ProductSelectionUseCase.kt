/*
 * Declares a suspending lookup that returns a sales article's name paired with a list of products,
 * or an ErrorReason on failure.
 */
package ee.pelrirex.domain.handover

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId

interface ProductSelectionUseCase {
    suspend fun getProductsData(
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
    ): Either<ErrorReason, Pair<String, List<Product>>>
}
