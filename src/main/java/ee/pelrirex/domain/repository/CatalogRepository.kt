/*
 * Declares the sales catalog contract. getCatalog is the only call that can fail with an
 * ErrorReason. The price, product line, product and survey template id readers return plain lists,
 * Option or a value, and have no error channel.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either
import arrow.core.Option

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.ProductLineId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.SalesProductLine
import ee.pelrirex.domain.model.SurveyTemplateId

/**
 * Sales catalog.
 */
interface CatalogRepository : Repository {
    /**
     * minUpdatedAt may be omitted. Success yields only a Boolean, not catalog data, so callers
     * read the catalog through the getters below.
     */
    fun getCatalog(minUpdatedAt: String = ""): Either<ErrorReason, Boolean>

    /**
     * Convenience method for getting the local database data.
     * @return [SalesPrice]s saved locally
     */
    fun getSalesPrices(): List<SalesPrice>
    fun getSalesPricesBySalesProductId(salesProductId: SalesProductId): List<SalesPrice>
    /**
     * A missing price comes back as None rather than null.
     */
    fun getSalesPriceById(salesPriceId: PriceId): Option<SalesPrice>
    fun getSalesProductLines(): List<SalesProductLine>
    fun getSalesProductsByLineId(lineId: ProductLineId): List<SalesProduct>
    fun getNonArchivedSalesProductLines(): List<SalesProductLine>
    /**
     * Separate from getNonArchivedSalesProductLines; the two filters are distinct calls and
     * neither is built from the other here.
     */
    fun getNonEmptySalesProductLines(): List<SalesProductLine>
    fun getSalesProductById(salesProductId: SalesProductId): Option<SalesProduct>
    fun getSalesProducts(): List<SalesProduct>
    /**
     * Unlike the Option lookups above, a missing template comes back as SurveyTemplateId.invalid().
     */
    fun getSurveyTemplateIdForSalesPrice(salesPriceId: PriceId): SurveyTemplateId
}
