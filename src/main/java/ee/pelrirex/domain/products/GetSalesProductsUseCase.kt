/*
 * Suspending queries per product line: whether any product isn't ready for sale, and product data
 * for one sales case.
 */
package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesProductData

interface GetSalesProductsUseCase {

    suspend fun containsNotReadyForSale(productLineId: ProductLineId): Boolean

    suspend fun getSalesProductsData(productLineId: ProductLineId, salesCaseId: LocalSalesCaseId): List<SalesProductData>
}
