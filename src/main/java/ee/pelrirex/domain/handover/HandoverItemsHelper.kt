/*
 * Declares the operations that build handover data from sales products and order items, merge it
 * with a sales case's existing handover, list selectable and outgoing bulk items, update stocks
 * and resolve product names.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.SalesHandoverItem
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProduct

interface HandoverItemsHelper {
    fun generateHandoverData(
        salesProducts: List<SalesProduct>,
        orderItems: List<SalesOrderItem>
    ): HandoverData

    fun getOutgoingBulkItems(
        salesProducts: List<SalesProduct>,
        orderItems: List<SalesOrderItem>
    ): List<SalesHandoverItem>

    fun updateStocks(salesCase: SalesCase)
    /**
     * Takes the current HandoverData together with the sales case and returns a HandoverData
     * value; because HandoverData is a read-only data class, callers keep the returned value.
     */
    fun updateHandoverDataWithExistingHandover(
        salesCase: SalesCase,
        currentHandoverData: HandoverData
    ): HandoverData

    /**
     * The case, article, product and presentation ids together identify one article slot for which
     * candidate handover items are listed.
     */
    fun getSelectableHandoverItems(
        salesCaseId: LocalSalesCaseId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String,
        salesProduct: SalesProduct,
        orderItems: List<SalesOrderItem>
    ): List<SalesHandoverItem>

    fun getProductNameByProductId(productId: ProductId): String
}
