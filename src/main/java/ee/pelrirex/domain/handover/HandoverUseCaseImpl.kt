/*
 * Manages the outgoing items of a sales case's handover. Each method reads the case from
 * SalesCasesRepository, builds a new outgoing-item list from it, and saves the whole case back
 * with a copy. getHandoverData builds display data from the catalog's sales products and the
 * case's order items. While the handover has no outgoing items, it first stores bulk items tagged
 * with presentationIds taken from that data. The save methods then replace or append single items,
 * and completeSalesHandover marks the handover complete and triggers a stock update. All methods
 * run on the IO dispatcher, and a missing case gives Generic on the left, or false from
 * isScanRequired.
 */
package ee.pelrirex.domain.handover

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.model.StockId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.storage.UserDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
    private val linesRepo: CatalogRepository,
    private val handoverItemsHelper: HandoverItemsHelper,
    private val handoverScanItemsHelper: HandoverScanItemsHelper,
    private val userDataStorage: UserDataStorage
) : HandoverUseCase {


    /**
     * Sets the source stock from userDataStorage.defaultStockId and sets the complete flag. The
     * case is saved before stocks are updated, so if updateStocks throws, the case is already
     * stored as complete.
     */
    override suspend fun completeSalesHandover(salesCaseId: LocalSalesCaseId): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        if (salesCase != null) {
            val updatedSalesCase = salesCase.copy(
                handover = salesCase.handover.copy(
                    sourceStockId = StockId(userDataStorage.defaultStockId),
                    isComplete = true
                )
            )
            salesCasesRepository.updateSalesCase(updatedSalesCase.localSalesCaseId, updatedSalesCase)
            // This receives salesCase as read, not updatedSalesCase, so the helper sees the
            // handover without the new source stock and completion flag.
            handoverItemsHelper.updateStocks(salesCase)

            return@withContext Unit.right()
        }

        return@withContext Generic.left()
    }

    /**
     * Sales products are fetched before the null check, so the catalog is read even when the case
     * is missing. A case without an order, or with null order items, also returns Generic.
     */
    override suspend fun getHandoverData(salesCaseId: LocalSalesCaseId): Either<ErrorReason, HandoverData> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        val salesProducts = linesRepo.getSalesProducts()
        if (salesCase == null) return@withContext Generic.left()

        val salesOrderItems = salesCase.order?.salesOrderItems ?: return@withContext Generic.left()

        val handoverData = handoverItemsHelper.generateHandoverData(salesProducts, salesOrderItems)

        // The Either returned here is discarded, so a failure while storing bulk items does not
        // stop the handover data from being returned.
        saveBulkItems(salesCaseId, handoverData)

        // salesCase was read before saveBulkItems wrote anything, so this merge sees the outgoing
        // items as they were before any bulk items were added.
        val handoverDataWithExistingHandover = handoverItemsHelper.updateHandoverDataWithExistingHandover(salesCase, handoverData)

        return@withContext handoverDataWithExistingHandover.right()
    }

    /**
     * Rereads the case instead of taking it as an argument, so the emptiness check uses the stored
     * state.
     */
    private suspend fun saveBulkItems(salesCaseId: LocalSalesCaseId, handoverData: HandoverData): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        // Bulk items are only generated while the handover has no outgoing items yet
        if (salesCase?.handover?.outgoingItems.isNullOrEmpty()) {
            val salesProducts = linesRepo.getSalesProducts()
            // A missing case also passes the check above, because the safe-call chain gives null
            // and isNullOrEmpty is true for null; that case returns Generic here.
            val salesOrderItems = salesCase?.order?.salesOrderItems ?: return@withContext Generic.left()

            val outgoingBulkItems = handoverItemsHelper.getOutgoingBulkItems(salesProducts, salesOrderItems)
            val bulkItemsWithId = updatePresentationId(outgoingBulkItems, handoverData)

            val updatedSalesCase = salesCase.copy(
                handover = salesCase.handover.copy(
                    outgoingItems = bulkItemsWithId
                )
            )
            salesCasesRepository.updateSalesCase(updatedSalesCase.localSalesCaseId, updatedSalesCase)
        }

        Unit.right()
    }

    /**
     * Returns a list with the same order and length as outgoingItems, where each item gets the
     * presentationId of the first article whose article id and fulfillmentProductId equal its
     * salesArticleId and productId. Items with no match are kept unchanged.
     */
    private fun updatePresentationId(
        outgoingItems: List<SalesHandoverItem>,
        handoverData: HandoverData
    ): List<SalesHandoverItem> {

        val newList = mutableListOf<SalesHandoverItem>()
        for (handoverItem in outgoingItems) {
            var article: HandoverArticle? = null

            // Sections are searched in order and the loop stops at the first match, so when the
            // same article and product pair appears in sections one and two, section one's
            // presentationId is used.
            for (section in handoverData.handoverSections) {
                article = section.articles.firstOrNull {
                    it.article.id == handoverItem.salesArticleId && it.fulfillmentProductId == handoverItem.productId
                }

                if (article != null) {
                    break
                }
            }

            newList.add(article?.let { handoverItem.copy(presentationId = it.presentationId) } ?: handoverItem)
        }

        return newList
    }

    /**
     * Records a scanned serial number for one slot, identified by sales product, sales article and
     * presentationId. If that slot has an item, it is updated; otherwise a new item is appended.
     */
    override suspend fun saveSerialTrackedItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        serialNumber: SerialNumber,
        presentationId: String
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        val newOutgoingItem = SalesHandoverItem(
            salesArticleId,
            productId,
            salesProductId,
            serialNumber = serialNumber,
            presentationId = presentationId
        )
        val currentOutgoingItems = salesCase?.handover?.outgoingItems ?: return@withContext Generic.left()
        // productId is not part of this match, so scanning a different product for the same slot
        // overwrites the earlier entry's productId and serial instead of adding a second entry.
        val existingOutgoingItem = currentOutgoingItems.firstOrNull {
            it.salesProductId == salesProductId && it.salesArticleId == salesArticleId && it.presentationId == presentationId
        }

        val outgoingItems = updateOutgoingItems(currentOutgoingItems, existingOutgoingItem, serialNumber, newOutgoingItem)
        val updatedSalesCase = salesCase.copy(
            handover = salesCase.handover.copy(
                outgoingItems = outgoingItems
            )
        )
        salesCasesRepository.updateSalesCase(updatedSalesCase.localSalesCaseId, updatedSalesCase)

        Unit.right()
    }

    /**
     * An unknown salesProductId returns Generic before any write. Otherwise this replaces every
     * stored item for the slot with the items built by the helper.
     */
    override suspend fun saveSelectedBulkItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        val outgoingItems = salesCase?.handover?.outgoingItems ?: return@withContext Generic.left()
        val salesProducts = linesRepo.getSalesProducts()
        val salesProduct = salesProducts.firstOrNull { it.id == salesProductId }
            ?: return@withContext Generic.left()

        val selectableHandoverItems = handoverItemsHelper.getSelectableHandoverItems(
            salesCaseId,
            salesArticleId,
            productId,
            presentationId,
            salesProduct,
            salesCase.order.salesOrderItems
        )
        // Items with the same sales product, sales article and presentationId are dropped whatever
        // their productId. The helper's items are then appended at the end, so the entries for
        // this slot move to the end of the list.
        val updatedSelectableHandoverItems = outgoingItems.filterNot {
            it.salesProductId == salesProductId &&
            it.salesArticleId == salesArticleId &&
            it.presentationId == presentationId
        } + selectableHandoverItems
        val updatedSalesCase = salesCase.copy(
            handover = salesCase.handover.copy(
                outgoingItems = updatedSelectableHandoverItems
            )
        )

        salesCasesRepository.updateSalesCase(updatedSalesCase.localSalesCaseId, updatedSalesCase)

        Unit.right()
    }

    /**
     * Here the existing item is matched by sales product, sales article and productId, not by
     * presentationId, so the update goes to the first item for that product, whatever its
     * presentationId.
     */
    override suspend fun saveNewBulkItemAmount(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        presentationId: String,
        productId: ProductId,
        newAmount: Amount
    ): Either<ErrorReason, Unit> =  withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        val newOutgoingItem = SalesHandoverItem(
            salesArticleId = salesArticleId,
            productId = productId,
            salesProductId = salesProductId,
            amount = newAmount,
            presentationId = presentationId
        )
        val currentOutgoingItems = salesCase?.handover?.outgoingItems ?: return@withContext Generic.left()
        val existingOutgoingItem = currentOutgoingItems.firstOrNull {
            it.salesProductId == salesProductId && it.salesArticleId == salesArticleId && it.productId == productId
        }

        // The matched item keeps its stored presentationId and condition. Its serial is set to
        // SerialNumber.invalid() and its amount to newAmount.
        val outgoingItems = updateOutgoingItems(currentOutgoingItems, existingOutgoingItem, SerialNumber.invalid(), newOutgoingItem)
        val updatedSalesCase = salesCase.copy(
            handover = salesCase.handover.copy(
                outgoingItems = outgoingItems
            )
        )
        salesCasesRepository.updateSalesCase(updatedSalesCase.localSalesCaseId, updatedSalesCase)

        Unit.right()
    }

    /**
     * A missing case gives false rather than an error, so callers cannot tell it apart from a case
     * that needs no scan.
     */
    override suspend fun isScanRequired(salesCaseId: LocalSalesCaseId): Boolean = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        salesCase?.let {
            handoverScanItemsHelper.isScanRequired(it.order.salesOrderItems)
        } ?: false
    }

    /**
     * With a match, every item that itemAlreadyExists finds equal to it is rewritten in place, and
     * the list keeps its length. With no match, newOutgoingItem is appended.
     */
    private fun updateOutgoingItems(
        currentOutgoingItems: List<SalesHandoverItem>,
        existingOutgoingItem: SalesHandoverItem?,
        serialNumber: SerialNumber,
        newOutgoingItem: SalesHandoverItem
    ) = if (existingOutgoingItem != null) {
        currentOutgoingItems.map {
            if (itemAlreadyExists(it, existingOutgoingItem)) {
                // Duplicates with the same four keys are all updated. Each takes its itemCondition
                // from the matched item, not from newOutgoingItem, which has no condition set
                // here.
                it.copy(productId = newOutgoingItem.productId, serialNumber = serialNumber, amount = newOutgoingItem.amount, itemCondition = existingOutgoingItem.itemCondition)
            } else {
                it
            }
        }
    } else {
        currentOutgoingItems + listOf(newOutgoingItem)
    }

    /**
     * Two items are treated as the same slot only when all four identifiers match; serial, amount
     * and condition are ignored.
     */
    private fun itemAlreadyExists(item: SalesHandoverItem, existingOutgoingItem: SalesHandoverItem): Boolean {
        return item.salesProductId == existingOutgoingItem.salesProductId &&
                item.salesArticleId == existingOutgoingItem.salesArticleId &&
                item.productId == existingOutgoingItem.productId &&
                item.presentationId == existingOutgoingItem.presentationId
    }
}
