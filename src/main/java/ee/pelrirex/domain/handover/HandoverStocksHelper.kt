package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.Stock

/**
 * Declares the stock operations for a handover: updating stocks from handover items, listing
 * missing item names for product and amount pairs, picking a default stock and selecting bulk
 * articles.
 */
interface HandoverStocksHelper {
    fun updateStocks(handoverItems: List<SalesHandoverItem>)
    fun getMissingItemsNameList(salesProducts: List<Pair<SalesProduct, Amount>>): List<String>
    fun getDefaultStock(): Stock
    /**
     * The result is nullable, so callers must handle an article for which no fulfillment product
     * is returned.
     */
    fun fulfillmentProductForArticle(salesArticle: SalesProductArticle): Product?
    fun getBulkItemSalesArticles(salesArticles: List<SalesProductArticle>): List<SalesProductArticle>
}
