package ee.pelrirex.domain.products

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProductId

/**
 * Checks a scanned price against the order of a sales case before it is saved. It only reads the
 * order and never changes it, so the result must be checked before calling SaveOrderItemUseCase
 * with the same values.
 */
interface SelectPriceUseCase {

    /**
     * This method references the local order and returns
     * the validation state for the product that has been selected.
     * There are rules in place for mixing payment types within the order.
     * Selecting a product that would result in a breach will also return an invalid state.
     *
     * @param [editMode] Whether the price of an existing order item is being changed.
     * @param [salesCaseId] The salescaseId for the newly scanned sales price
     * @param [newSalesPrice] The newly scanned sales price.
     * @param [salesProductId] The salesProductId for the newly scanned sales price.
     * @param [newQuantity] The quantity of the newly scanned sales price that will be added into the order.
     *
     * @return
     * Valid- The newly scanned price is valid to display.
     * Invalid - State has been breached by the newly scanned sales price. Reason behind the invalid state is provided.
     * We can determine if the scanned item will result in a mixed payment type order.
     * If the new item will result in inconsistencies in the order, an invalid state will be propagated.
     * We can determine if the scanned item will result in the breach of the max limit for a single product.
     * If that is the case, an invalid state will be propagated.
     */
    suspend fun getPriceValidationState(
        editMode: Boolean,
        salesCaseId: LocalSalesCaseId,
        newSalesPrice: SalesPrice,
        salesProductId: SalesProductId,
        newQuantity: Amount,
    ): PriceValidationState
}
