/*
 * Turns a sales case's products and order items into handover sections, outgoing stock items and
 * selectable items, and later merges recorded outgoing items back into those sections. Order items
 * are expanded first: each unit of a product with a serial-tracked article, or with an article
 * fulfilled by more than one product, becomes its own amount-1 item, so each unit gets its own
 * section. Products are then matched to the expanded items in item order and paired with the first
 * matching item's amount. Section and article indexes form presentation ids such as "1-0", which
 * later tie outgoing items back to the article they fill. Stock reads and missing-item names come
 * from the stocks helper, tracking modes from the tracking helper, and product names from the
 * repository.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ComponentItem
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.Product.TrackingModeType
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.Stock
import ee.pelrirex.domain.model.toAmount
import ee.pelrirex.domain.repository.ProductsRepository

/**
 * Holds no state of its own; every result is rebuilt on each call from the arguments and from what
 * the helpers and the repository return.
 */
@Suppress("TooManyFunctions")
class HandoverItemsHelperImpl(
    private val productsRepository: ProductsRepository,
    private val trackingModeHelper: TrackingModeHelper,
    private val handoverStocksHelper: HandoverStocksHelper,
    private val handoverScanItemsHelper: HandoverScanItemsHelper
) : HandoverItemsHelper {

    /**
     * Builds the full handover view from one expanded item list, which feeds both the stock
     * shortage check and the sections. A product ordered three times with a serial-tracked article
     * yields three sections, each with amount 1. Products without articles still count toward
     * missing items but get no section.
     */
    override fun generateHandoverData(
        salesProducts: List<SalesProduct>,
        orderItems: List<SalesOrderItem>
    ): HandoverData {
        // Expansion must come first, because products are matched per expanded item, so their
        // count and amounts follow the split.
        val newOrderItemList = orderItems.flatMapToNewItemList(salesProducts)
        val filteredProducts = salesProducts.filterBy(newOrderItemList.extractProductIds())
        val productsWithAmounts = filteredProducts.pairWithAmountFrom(newOrderItemList)
        val missingItemNames = handoverStocksHelper.getMissingItemsNameList(productsWithAmounts)
        return createHandoverData(
            createHandoverSections(filteredProducts, newOrderItemList),
            missingItemNames
        )
    }

    /**
     * Returns the stock items a user can pick for one article of one product, covering one unit of
     * that article's amount. An unknown article id gives an empty list. If orderItems has no item
     * for the product's id, the expansion leaves no pair and first() throws
     * NoSuchElementException.
     */
    override fun getSelectableHandoverItems(
        salesCaseId: LocalSalesCaseId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String,
        salesProduct: SalesProduct,
        orderItems: List<SalesOrderItem>
    ): List<SalesHandoverItem> {
        val salesArticle = listOf(salesProduct).getHandoverProducts(orderItems)
            .first()
            .first
            .salesProductArticles
            .find { it.id == salesArticleId } ?: return emptyList()
        // Only ready-for-sale items are kept. Sorting on the boolean puts unused items first, and
        // because the sort is stable, stock order is kept within each group.
        val availableComponentItems = handoverStocksHelper
            .getDefaultStock()
            .componentItems
            .filter { it.readyForSale }
            .sortedByDescending { it.itemCondition == "unused" }
        // The order amount is fixed to 1, so the greedy cover takes just the article's own amount.
        // For example, article amount 2 across matching items holding 1 and 4 gives handover
        // amounts 1 and 1.
        return availableComponentItems.filter {
            productId == it.productId
        }.getSalesHandoverItems(
            salesArticle,
            salesProduct.id,
            productId,
            presentationId,
            1.toAmount()
        )
            .filterNotNull()
    }

    /**
     * Lists what leaves stock for the whole order. A product without articles becomes one item
     * with invalid article and product ids that carries the order amount. Other products are split
     * per bulk article chosen by the stocks helper and covered from the default stock, which is
     * read once for the whole call.
     */
    override fun getOutgoingBulkItems(
        salesProducts: List<SalesProduct>,
        orderItems: List<SalesOrderItem>
    ): List<SalesHandoverItem> {
        val handoverProducts = salesProducts.getHandoverProducts(orderItems)
        val itemsWithoutArticles = handoverProducts
            .filter { it.first.salesProductArticles.isEmpty() }
            .map { toOutgoingItem(it) }
        return handoverProducts
            .salesProductIdToBulkItemArticlesPairs()
            .flatMapToOutgoingItems(
                handoverStocksHelper.getDefaultStock()
            )
            .filterNotNull()
            .plus(itemsWithoutArticles)
    }

    /**
     * Returns an empty string when the repository result holds no value or no product has this id.
     * The update code below treats an empty name as an unknown product.
     */
    override fun getProductNameByProductId(productId: ProductId): String {
        return productsRepository.getProducts().getOrNull()?.find { product ->
            product.id == productId
        }?.name ?: ""
    }

    /**
     * Passes the case's recorded outgoing items to the stocks helper, which performs the stock
     * change.
     */
    override fun updateStocks(salesCase: SalesCase) {
        handoverStocksHelper.updateStocks(handoverItems = salesCase.handover.outgoingItems)
    }

    /**
     * Pairs each product id and order amount with the subset of that product's articles that the
     * stocks helper treats as bulk items.
     */
    private fun List<Pair<SalesProduct, Amount>>.salesProductIdToBulkItemArticlesPairs(): List<Triple<SalesProductId, Amount, List<SalesProductArticle>>> {
        return this.map {
            Triple(it.first.id, it.second, handoverStocksHelper.getBulkItemSalesArticles(it.first.salesProductArticles))
        }
    }

    private fun List<Triple<SalesProductId, Amount, List<SalesProductArticle>>>.flatMapToOutgoingItems(
        stock: Stock
    ): List<SalesHandoverItem> {
        // For each bulk article, the candidates are ready-for-sale stock items of any product that
        // fulfils the article, with unused items first. Without a fulfillment product from the
        // helper, the article contributes nothing. Otherwise each item carries the helper's
        // product id and an empty presentation id, whichever fulfilling product the stock item
        // holds.
        return this.flatMap { (salesProductId, amount, salesArticles) ->
            salesArticles.flatMap { salesArticle ->
                val availableComponentItems = stock
                    .componentItems
                    .filter { it.readyForSale }
                    .filter {
                        salesArticle.fulfilledByProductIds.any { fulfillProductId ->
                            fulfillProductId == it.productId
                        }
                    }
                    .sortedByDescending { it.itemCondition == "unused" }
                val fulfillmentProduct = handoverStocksHelper.fulfillmentProductForArticle(salesArticle)
                val salesHandoverItems = fulfillmentProduct?.let {
                    availableComponentItems.getSalesHandoverItems(salesArticle, salesProductId, it.id, "", amount)
                } ?: listOf()
                salesHandoverItems
            }
        }
    }

    /**
     * Greedily covers salesArticle.amount times orderAmount from the receiver's stock items in
     * their given order, each taking at most what that item holds. Example: article amount 3,
     * order amount 1, items holding 2 and 5 give handover amounts 2 and 1. If stock runs short,
     * the list covers less than that amount.
     */
    private fun List<ComponentItem>.getSalesHandoverItems(
        salesArticle: SalesProductArticle,
        salesProductId: SalesProductId,
        productId: ProductId,
        presentationId: String,
        orderAmount: Amount
    ): List<SalesHandoverItem> {
        val salesHandoverItems = mutableListOf<SalesHandoverItem>()
        // The target is the article amount times the order amount, for example 2 × 3 = 6.
        var amountToFulfill = salesArticle.amount.times(orderAmount)
        forEach { item ->
            if (amountToFulfill.value == 0) {
                // Once the target is covered, the remaining items are skipped. return@forEach only
                // leaves this lambda, not the method.
                return@forEach
            }
            val handoverItemAmount = getSalesHandoverItemAmount(amountToFulfill, item.amount)
            // Each take is at most the remainder, so subtracting it never drives the target below
            // zero.
            amountToFulfill = amountToFulfill.minus(handoverItemAmount)
            salesHandoverItems.add(
                mapToSalesHandoverItem(
                    salesProductId = salesProductId,
                    salesArticleId = salesArticle.id,
                    productId = productId,
                    presentationId = presentationId,
                    amount = handoverItemAmount,
                    itemCondition = item.itemCondition
                )
            )
        }
        return salesHandoverItems
    }

    /**
     * Returns the smaller of the two, for example need 5 and stock 3 gives 3. Equal values give
     * the need.
     */
    private fun getSalesHandoverItemAmount(amountToFulfill: Amount, amountInStock: Amount): Amount {
        return if (amountToFulfill > amountInStock) amountInStock else amountToFulfill
    }

    /**
     * Stands for a product that has no articles, so there is no article or product to point at:
     * the ids are invalid and the item carries the whole order amount.
     */
    private fun toOutgoingItem(pair: Pair<SalesProduct, Amount>): SalesHandoverItem {
        return SalesHandoverItem(
            salesArticleId = SalesArticleId.invalid(),
            productId = ProductId.invalid(),
            salesProductId = pair.first.id,
            amount = pair.second,
            itemCondition = ""
        )
    }

    private fun mapToSalesHandoverItem(
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String,
        amount: Amount,
        itemCondition: String
    ): SalesHandoverItem {
        return SalesHandoverItem(
            salesArticleId = salesArticleId,
            productId = productId,
            salesProductId = salesProductId,
            amount = amount,
            itemCondition = itemCondition,
            presentationId = presentationId
        )
    }

    /**
     * Runs the same pipeline as the start of generateHandoverData: expand the items, match
     * products in item order, then pair each product with its first matching item's amount.
     */
    private fun List<SalesProduct>.getHandoverProducts(orderItems: List<SalesOrderItem>): List<Pair<SalesProduct, Amount>> {
        val newOrderItemList = orderItems.flatMapToNewItemList(this)
        val filteredProducts = this.filterBy(newOrderItemList.extractProductIds())
        return filteredProducts.pairWithAmountFrom(newOrderItemList)
    }

    /**
     * Keeps item order, replacing each splittable item by its unit copies.
     */
    private fun List<SalesOrderItem>.flatMapToNewItemList(salesProducts: List<SalesProduct>): List<SalesOrderItem> {
        return this.flatMap { salesOrderItem ->
            salesOrderItem.createNewItems(salesOrderItem.isSplittable(salesProducts))
        }
    }

    /**
     * An item whose product is not in the list is never split.
     */
    private fun SalesOrderItem.isSplittable(salesProducts: List<SalesProduct>): Boolean {
        return this.toSalesProduct(salesProducts)
        ?.let {
            handoverScanItemsHelper.hasAtLeastOneArticleWithTrackingModeSerial(it) ||
                it.hasAtLeastOneArticleWithMoreThanOneFulfillmentId()
        } ?: false
    }

    private fun SalesProduct.hasAtLeastOneArticleWithMoreThanOneFulfillmentId(): Boolean {
        return this
            .salesProductArticles
            .any { it.fulfilledByProductIds.size > 1 }
    }

    /**
     * Amount 3 yields three copies with amount 1 and all other fields equal. An amount of 0 or
     * below gives an empty range, so the item disappears from the expanded list.
     */
    private fun SalesOrderItem.createNewItems(isSplittable: Boolean): List<SalesOrderItem> {
        return if (isSplittable) {
            (1..amount.value).map { copy(amount = Amount(1)) }
        } else {
            listOf(this)
        }
    }

    private fun SalesOrderItem.toSalesProduct(salesProducts: List<SalesProduct>): SalesProduct? {
        return salesProducts.getProductById(this.salesProductId)
    }

    private fun List<SalesOrderItem>.extractProductIds(): List<SalesProductId> {
        return this.map { orderItem ->
            orderItem.salesProductId
        }
    }

    /**
     * The result follows the id list, not the receiver. A repeated id repeats its product and ids
     * with no product are dropped, so split items give one product entry per unit.
     */
    private fun List<SalesProduct>.filterBy(productIds: List<SalesProductId>): List<SalesProduct> {
        return productIds.mapNotNull { this.getProductById(it) }
    }

    /**
     * Returns the first product with this id, or null.
     */
    private fun List<SalesProduct>.getProductById(productId: SalesProductId): SalesProduct? {
        return this.find { it.id == productId }
    }

    private fun createHandoverData(
        handoverSections: List<HandoverSection>,
        missingItems: List<String>
    ): HandoverData {
        return HandoverData(
            handoverSections = handoverSections,
            missingItems = missingItems
        )
    }

    private fun createHandoverSections(
        salesProductList: List<SalesProduct>,
        salesOrderItems: List<SalesOrderItem>
    ): List<HandoverSection> {
        // Products without articles are removed before indexing, so the section index counts only
        // the sections shown. For example, products A (no articles), B and C give section 0 for B
        // and section 1 for C.
        return salesProductList
            .withArticles()
            .mapIndexed { index, salesProduct ->
                HandoverSection(
                    salesProductId = salesProduct.id,
                    salesProductName = salesProduct.name,
                    articles = salesProduct.createHandoverArticles(salesOrderItems, index)
                )
            }
    }

    private fun List<SalesProduct>.withArticles(): List<SalesProduct> {
        return this.filter { it.salesProductArticles.isNotEmpty() }
    }

    private fun SalesProduct.createHandoverArticles(
        salesOrderItems: List<SalesOrderItem>,
        sectionIndex: Int
    ): List<HandoverArticle> {
        return this
            .salesProductArticles
            .mapIndexed { index, salesArticle ->
                val amount = this.getOrderProductAmount(salesOrderItems)
                    .times(salesArticle.amount)
                val trackingMode = trackingModeHelper.getTrackingMode(
                    salesProductArticle = salesArticle
                )
                // The fulfillment product is preset only for PER_AMOUNT articles with exactly one
                // fulfilling product, since no choice remains. All others start invalid until an
                // outgoing item supplies one. The presentation id "section-article" must stay
                // stable, because updates match on it.
                HandoverArticle(
                    article = salesArticle,
                    trackingMode = trackingMode,
                    maxAmount = amount,
                    fulfillmentProductId = if (trackingMode == TrackingModeType.PER_AMOUNT &&
                        salesArticle.fulfilledByProductIds.size == 1
                    ) {
                        salesArticle.fulfilledByProductIds.first()
                    } else {
                        ProductId.invalid()
                    },
                    handoverAmount = amount,
                    presentationId = "$sectionIndex-$index"
                )
            }
    }

    private fun List<SalesProduct>.pairWithAmountFrom(
        salesOrderItems: List<SalesOrderItem>
    ): List<Pair<SalesProduct, Amount>> {
        return this.map {
            val amount = it.getOrderProductAmount(salesOrderItems)
            it to amount
        }
    }

    /**
     * Throws NoSuchElementException if no item has this product's id. In this class the products
     * always come from those items through filterBy, so a match exists.
     */
    private fun SalesProduct.getOrderProductAmount(salesOrderItems: List<SalesOrderItem>): Amount {
        return salesOrderItems.first { it.salesProductId == this.id }.amount
    }

    /**
     * Merges already recorded outgoing items into the current sections and recomputes
     * completeness. Outgoing items are grouped by the tracking mode of the article whose
     * presentation id they carry, then applied in four passes. Generated presentation ids are
     * unique per article, so each pass changes only its own mode's articles. Articles of any other
     * tracking mode stay unchanged.
     */
    @Suppress("ComplexMethod")
    override fun updateHandoverDataWithExistingHandover(
        salesCase: SalesCase,
        currentHandoverData: HandoverData
    ): HandoverData {
        val outgoingItems = salesCase.handover.outgoingItems
        val updatedHandoverSections = currentHandoverData.handoverSections.map { handoverSection ->
            val perSerialArticles = handoverSection.articles.filter { it.trackingMode == TrackingModeType.PER_SERIAL }
            val undefinedTrackingArticles = handoverSection.articles.filter { it.trackingMode == TrackingModeType.UNDEFINED }
            val noTrackingArticles = handoverSection.articles.filter { it.trackingMode == TrackingModeType.NO_TRACKING }
            val perAmountArticles = handoverSection.articles.filter { it.trackingMode == TrackingModeType.PER_AMOUNT }

            val perSerialOutgoing = outgoingItems.filter { outgoingItem ->
                perSerialArticles.any { it.presentationId == outgoingItem.presentationId }
            }
            val undefinedTrackingOutgoing = outgoingItems.filter { outgoingItem ->
                undefinedTrackingArticles.any { it.presentationId == outgoingItem.presentationId }
            }
            val noTrackingOutgoing = outgoingItems.filter { outgoingItem ->
                noTrackingArticles.any { it.presentationId == outgoingItem.presentationId }
            }
            val perAmountOutgoing = outgoingItems.filter { outgoingItem ->
                perAmountArticles.any { it.presentationId == outgoingItem.presentationId }
            }
            val updatedHandoverSection = handoverSection.let {
                if (perSerialOutgoing.isNotEmpty()) {
                    it.mapToUpdatedHandoverSection(outgoingItems = perSerialOutgoing)
                } else {
                    it
                }
            }
                .let {
                if (undefinedTrackingOutgoing.isNotEmpty()) {
                    it.mapToUpdatedHandoverSection(outgoingItems = undefinedTrackingOutgoing)
                } else {
                    it
                }
            }
                .let {
                if (noTrackingOutgoing.isNotEmpty()) {
                    it.mapToUpdatedHandoverSection(outgoingItems = noTrackingOutgoing)
                } else {
                    it
                }
            }
                .let {
                if (perAmountOutgoing.isNotEmpty()) {
                    it.mapToUpdatedHandoverSection(outgoingItems = perAmountOutgoing)
                } else {
                    it
                }
            }
            updatedHandoverSection
        }
        val updatedHandoverData = currentHandoverData.copy(handoverSections = updatedHandoverSections)
        // Completeness is computed from the merged sections, not taken from currentHandoverData.
        return updatedHandoverData.copy(isHandoverComplete = updatedHandoverData.isHandoverComplete())
    }

    /**
     * Each article takes the first outgoing item that matches the section's product, the article
     * id and the presentation id. Articles with no match are returned unchanged.
     */
    private fun HandoverSection.mapToUpdatedHandoverSection(outgoingItems: List<SalesHandoverItem>): HandoverSection {
        return copy(
            articles = this.articles.map { handoverArticle ->
                val outgoingItem = outgoingItems.find {
                    (
                        this@mapToUpdatedHandoverSection.salesProductId == it.salesProductId &&
                            handoverArticle.article.id == it.salesArticleId &&
                            handoverArticle.presentationId == it.presentationId
                        )
                }
                if (outgoingItem != null &&
                    this.salesProductId == outgoingItem.salesProductId &&
                    handoverArticle.article.id == outgoingItem.salesArticleId &&
                    handoverArticle.presentationId == outgoingItem.presentationId
                ) {
                    val articleTrackingMode = handoverArticle.trackingMode
                    // Serial-scanned and no-tracking articles take only a valid serial. PER_AMOUNT
                    // articles fulfilled by several items, and UNDEFINED ones, take the chosen
                    // product plus its serial when valid. The rest, such as PER_AMOUNT with a
                    // single fulfiller, take the outgoing amount.
                    val serialNumberScanItem = articleTrackingMode == TrackingModeType.PER_SERIAL ||
                        articleTrackingMode == TrackingModeType.NO_TRACKING

                    val singleItemPickup = (articleTrackingMode == TrackingModeType.PER_AMOUNT && handoverArticle.isFulfilledByMultipleItems) ||
                        articleTrackingMode == TrackingModeType.UNDEFINED

                    when {
                        serialNumberScanItem -> when {
                            outgoingItem.serialNumber != SerialNumber.invalid() -> {
                                handoverArticle.copy(scannedSerialNumber = outgoingItem.serialNumber.value)
                            }
                            else -> handoverArticle
                        }
                        singleItemPickup -> {
                            val productId = outgoingItem.productId
                            val productName = getProductNameByProductId(productId)
                            val serialNumber = outgoingItem.serialNumber

                            when {
                                // An empty name means the repository does not know the product.
                                // The fulfillment product then stays as it was, and only a valid
                                // serial is copied.
                                productName.isEmpty() -> {
                                    when {
                                        serialNumber != SerialNumber.invalid() -> {
                                            handoverArticle.copy(scannedSerialNumber = serialNumber.value)
                                        }
                                        else -> handoverArticle
                                    }
                                }
                                serialNumber == SerialNumber.invalid() -> {
                                    handoverArticle.copy(
                                        fulfillmentProductId = productId,
                                        fulfillmentProductName = productName
                                    )
                                }
                                else -> {
                                    handoverArticle.copy(
                                        fulfillmentProductId = productId,
                                        fulfillmentProductName = productName,
                                        scannedSerialNumber = serialNumber.value
                                    )
                                }
                            }
                        }
                        else -> handoverArticle.copy(handoverAmount = outgoingItem.amount)
                    }
                } else {
                    handoverArticle
                }
            }
        )
    }

    /**
     * Returns true when every serial or no-tracking article has a scanned serial and every
     * UNDEFINED article has a fulfillment product. PER_AMOUNT articles do not count, and data with
     * no such articles counts as complete.
     */
    private fun HandoverData.isHandoverComplete(): Boolean {
        val articles = this.handoverSections.map { it.articles }.flatten()
        val serialNumberScanItems = articles.filter {
            it.trackingMode == TrackingModeType.PER_SERIAL || it.trackingMode == TrackingModeType.NO_TRACKING
        }
        val singleItemPickups = articles.filter { it.trackingMode == TrackingModeType.UNDEFINED }
        return serialNumberScanItems.none { it.scannedSerialNumber.isEmpty() } &&
            singleItemPickups.none { it.fulfillmentProductId == ProductId.invalid() }
    }
}
