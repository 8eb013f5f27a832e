/*
 * Checks and updates stock levels in the user's default stock for a sales handover. The
 * availability check keeps only articles tracked per serial or not tracked, and reports the names
 * of those that no fulfillment product can cover with ready-for-sale items in the default stock.
 * Per-amount articles with a single fulfillment product are picked out separately. updateStocks
 * reads every stock from UserRepository, rewrites only the default stock by subtracting the
 * matching handover items, and saves the whole list back. Tracking modes and product lookups come
 * from TrackingModeHelper.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.Product.TrackingModeType.NO_TRACKING
import ee.pelrirex.domain.model.Product.TrackingModeType.PER_AMOUNT
import ee.pelrirex.domain.model.Product.TrackingModeType.PER_SERIAL
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.domain.repository.UserRepository

class HandoverStocksHelperImpl(
    private val userRepository: UserRepository,
    private val trackingModeHelper: TrackingModeHelper,
) : HandoverStocksHelper {

    override fun getMissingItemsNameList(
        salesProducts: List<Pair<SalesProduct, Amount>>,
    ): List<String> {
        // The required quantity is the order amount times the article amount. For example,
        // ordering 3 of an article with amount 2 needs 6 in stock. The default stock is fetched
        // again for every article that is checked.
        return salesProducts
            .flatMap { (product, amount) ->
                product.salesProductArticles.getSystemComponentArticles()
                    .filterNot { isArticleInStock(it, amount, getDefaultStock()) }
                    .map(SalesProductArticle::name)
            }
    }

    override fun getDefaultStock(): Stock = userRepository.getDefaultStock()

    private fun List<SalesProductArticle>.getSystemComponentArticles(): List<SalesProductArticle> = this.filter {
        // Per-amount articles are left out here, so they never appear in the missing-items list.
        when (trackingModeHelper.getTrackingMode(it)) {
            PER_SERIAL, NO_TRACKING -> true
            else                   -> false
        }
    }

    override fun getBulkItemSalesArticles(salesArticles: List<SalesProductArticle>): List<SalesProductArticle> {
        // Only articles with exactly one fulfillment product that are tracked per amount qualify.
        // A per-amount article with two candidate products is excluded.
        return salesArticles
            .filter { it.fulfilledByProductIds.size == 1 }
            .filter { PER_AMOUNT == trackingModeHelper.getTrackingMode(it) }
    }

    override fun fulfillmentProductForArticle(salesArticle: SalesProductArticle): Product? =
        trackingModeHelper.productFromArticle(salesArticle)

    override fun updateStocks(handoverItems: List<SalesHandoverItem>) {
        // Stocks are read and saved as a whole list, and only the stock whose id equals the
        // default stock id changes. If no stock has that id, the list is saved unchanged.
        userRepository.saveStocks(
            userRepository.getStocks().map { stock ->
                if (stock.id == userRepository.getDefaultStockId()) {
                    stock.copy(componentItems = stock.componentItems.mapToUpdatedComponentItems(handoverItems))
                } else {
                    stock
                }
            }
        )
    }

    // Items whose remaining quantity drops to zero or below are removed from the stock
    private fun List<ComponentItem>.mapToUpdatedComponentItems(handoverItems: List<SalesHandoverItem>): List<ComponentItem> {
        return this.mapNotNull { componentItem ->
            val matchingItems = handoverItems.filter {
                // A handover item with an invalid serial matches by product id alone; otherwise
                // the component item must also hold that serial. Every matching handover item is
                // applied.
                if (it.serialNumber == SerialNumber.invalid()) {
                    it.productId == componentItem.productId
                } else {
                    it.productId == componentItem.productId && componentItem.serials.any { serial -> serial == it.serialNumber }
                }
            }
            // The fold applies each matching handover item in turn to the running item. Once one
            // of them drives the item to null, the rest are skipped and mapNotNull drops the item.
            // For example, amount 3 with two serial matches goes 3 → 2 → 1, while amount 3 with an
            // invalid-serial item of amount 5 goes to -2 and is removed.
            matchingItems.fold<SalesHandoverItem, ComponentItem?>(componentItem) { item, handoverItem ->
                item?.let { handoverItem.updateQuantity(it) }
            }
        }
    }

    private fun SalesHandoverItem.updateQuantity(componentItem: ComponentItem): ComponentItem? {
        // For example, 5 minus 5 gives 0, which is not above zero, so the item is removed rather
        // than kept empty.
        val amount = componentItem.amount.minus(this.getHandoverItemAmount())
        return if (amount <= Amount(0)) {
            null
        } else {
            componentItem.copy(amount = amount)
        }
    }

    /**
     * A handover item with a valid serial always counts as one unit; only an invalid serial uses
     * the item's own amount.
     */
    private fun SalesHandoverItem.getHandoverItemAmount(): Amount =
        if (serialNumber == SerialNumber.invalid()) this.amount else Amount(1)

    private fun isArticleInStock(
        article: SalesProductArticle,
        orderAmount: Amount,
        defaultStock: Stock?,
    ): Boolean {
        // An article counts as in stock when any one of its fulfillment products covers the full
        // quantity on its own. Quantities of different products are never added together.
        return article.fulfilledByProductIds.any {
            isInStocks(it, orderAmount.times(article.amount), defaultStock)
        }
    }

    /**
     * A null default stock means the item is treated as not in stock.
     */
    private fun isInStocks(fulfillmentProductId: ProductId, amount: Amount, defaultStock: Stock?) =
        defaultStock?.isItemValid(fulfillmentProductId, amount) == true

    /**
     * Amounts are summed across all ready-for-sale items of the product, so several partial items
     * together can meet the requirement. Items not ready for sale are ignored.
     */
    private fun Stock.isItemValid(fulfillmentId: ProductId, amount: Amount) =
        this.componentItems
            .filter { it.readyForSale }
            .filter { it.productId == fulfillmentId }
            .sumOf { it.amount.value }.toAmount() >= amount
}
