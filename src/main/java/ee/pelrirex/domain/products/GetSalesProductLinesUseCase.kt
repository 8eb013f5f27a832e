package ee.pelrirex.domain.products

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.SalesProductLine

/**
 * This use case is responsible for retrieving product lines and products/price of the
 * catalog.
 */
interface GetSalesProductLinesUseCase {

    /**
     * Fetch the catalog elements from the repositories.
     */
    suspend fun getCatalog(minUpdatedAt: String = ""): Either<ErrorReason, Boolean>
    /**
     * Returns a list of [SalesProductLine] for the given [salesCaseId].
     */
    suspend fun getSalesProductLines(salesCaseId: LocalSalesCaseId): List<SalesProductLine>

    /**
     * Retrieves all SalesProducts in the catalog.
     */
    suspend fun getSalesProducts(): List<SalesProduct>

    /**
     * Retrieves all SalesProducts for the specified [lineId].
     *
     * @param lineId The ID of the product line for which the sales products are requested.
     * @return A list of SalesProducts associated with the given [lineId].
     */
    suspend fun getSalesProductsByLineId(lineId: ProductLineId): List<SalesProduct>

    /**
     * Retrieves all sale prices in the catalog.
     *
     * @return A list of SalesPrice objects representing the prices of the products.
     */
    suspend fun getSalesPrices(): List<SalesPrice>

    /**
     * Retrieves all sale prices associated with a specific product ID.
     *
     * @param salesProductId The unique identifier of the product for which prices are to be retrieved.
     * @return A list of sale prices associated with the specified product ID.
     */
    suspend fun getSalesPricesBySalesProductId(salesProductId: SalesProductId): List<SalesPrice>
}
