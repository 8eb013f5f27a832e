package ee.pelrirex.domain.products

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.PriceId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Merges a scanned product and price into the stored order of a sales case, then writes the whole
 * case back.
 */
internal class SaveOrderItemUseCaseImpl(
    private val salesCasesRepository: SalesCasesRepository,
) : SaveOrderItemUseCase {

    override suspend fun saveOrderItem(
        salesCaseId: LocalSalesCaseId,
        salesProductId: SalesProductId,
        newPriceId: PriceId,
        oldPriceId: PriceId,
        quantity: Amount,
        editProduct: Boolean,
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // When no sales case is found for the id, nothing is written and the result is still
        // success; this function never returns a Left.
        salesCasesRepository.getSalesCase(salesCaseId)?.let { salesCase ->
            val oldItems = salesCase.order.salesOrderItems.toMutableList()
            val existingItem =
                oldItems.find { it.salesProductId == salesProductId }
            // The product is matched by product id only. With no match, the item is appended as is
            // and the merge by price id below is skipped.
            val modifiedItems: List<SalesOrderItem> = when {
                existingItem == null -> {
                    oldItems.plus(
                        SalesOrderItem(
                            salesProductId = salesProductId,
                            salesPriceId = newPriceId,
                            amount = quantity,
                        ),
                    )
                }

                // editProduct only matters once the product is already in the order.
                editProduct -> {
                    processEditProduct(
                        salesOrderItems = oldItems,
                        salesProductId = salesProductId,
                        newPriceId = newPriceId,
                        oldPriceId = oldPriceId,
                        quantity = quantity,
                    )
                }

                else -> {
                    processAddProduct(
                        salesOrderItems = oldItems,
                        salesProductId = salesProductId,
                        newPriceId = newPriceId,
                        quantity = quantity,
                    )
                }
            }
            // Only the item list changes; every other field of the case and order is carried over
            // by copy.
            val newSalesCase: SalesCase = salesCase.copy(
                order = salesCase.order.copy(
                    salesOrderItems = modifiedItems,
                ),
            )
            salesCasesRepository.updateSalesCase(
                localSalesCaseId = salesCase.localSalesCaseId,
                newSalesCase = newSalesCase,
            )
        }
        Unit.right()
    }

    /**
     * Edits the specified product in the given list of SalesOrderItems.
     * Used when the price point of an existing product is changed.
     *
     * @param salesOrderItems The original list of sales order items.
     * @param salesProductId The ID of the product to edit.
     * @param newPriceId The new price Id associated with the product.
     * @param oldPriceId The old price Id associated with the product that you want to edit.
     * @param quantity The quantity of the product that you want to add.
     * @return The modified list of SalesOrderItems.
     */
    private fun processEditProduct(
        salesOrderItems: List<SalesOrderItem>,
        salesProductId: SalesProductId,
        newPriceId: PriceId,
        oldPriceId: PriceId,
        quantity: Amount,
    ): List<SalesOrderItem> {
        // Works on a copy, so the caller's list is untouched. Items here are matched by price id
        // only, not by product id.
        val altered = salesOrderItems.toMutableList()

        // Find matching existing price for product
        val oldIndex = altered.indexOfFirst { item ->
            item.salesPriceId == oldPriceId
        }

        // Remove this price from order, as it is replaced by the new price
        if (oldIndex >= 0) {
            altered.removeAt(oldIndex)
        }

        // Get the index for the new price
        val newIndex = altered.indexOfFirst { item ->
            item.salesPriceId == newPriceId
        }

        // Get the item for the new price
        val existingItem = altered.find { item ->
            item.salesPriceId == newPriceId
        }

        // newIndex was found after the removal, so it points into the shortened list. Example:
        // with items [A, B, C], old price A and new price C, A is removed, C moves to index 1, and
        // its amount becomes C's amount plus quantity.
        if (existingItem != null) {
            val newQuantity = existingItem.amount.plus(quantity)
            altered[newIndex] = SalesOrderItem(
                salesProductId = salesProductId,
                salesPriceId = newPriceId,
                amount = newQuantity,
            )
        } else {
            // The new price is not in order

            // Add it to the end of the list of order items
            val item = SalesOrderItem(
                salesProductId = salesProductId,
                salesPriceId = newPriceId,
                amount = quantity,
            )
            altered.add(item)
        }
        return altered
    }

    /**
     * Adds the specified product to the given list of SalesOrderItems.
     *
     * @param salesOrderItems The original list of SalesOrderItems.
     * @param salesProductId The ID of the product to be added.
     * @param quantity The quantity of the product to be added.
     * @return The updated list of SalesOrderItems.
     */
    private fun processAddProduct(
        salesOrderItems: List<SalesOrderItem>,
        salesProductId: SalesProductId,
        newPriceId: PriceId,
        quantity: Amount,
    ): List<SalesOrderItem> {
        // Lines with the same price are merged into one: a line holding 2 plus a quantity of 3
        // becomes 5, and it keeps its original product id.
        val altered = salesOrderItems.toMutableList()
        // Get the item for the new price, if it exists
        val existingItem: SalesOrderItem? = altered.find { item ->
            item.salesPriceId == newPriceId
        }
        if (existingItem != null) {
            // If new price already in order, add the new quantity to it
            val newAmount = existingItem.amount.plus(quantity)
            val index = altered.indexOfFirst { item ->
                item.salesPriceId == newPriceId
            }

            altered[index] = existingItem.copy(amount = newAmount)

            return altered
        } else {
            // Create a SalesOrderItem and add to order
            val newSalesOrderItem = SalesOrderItem(
                salesProductId = salesProductId,
                salesPriceId = newPriceId,
                amount = quantity,
            )
            // A new price goes to the end, so existing lines keep their order.
            altered.add(newSalesOrderItem)
            return altered
        }
    }
}
