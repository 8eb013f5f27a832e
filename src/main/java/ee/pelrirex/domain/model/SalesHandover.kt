/*
 * Immutable handover record grouping outgoing items from one source stock, with a completion flag.
 */
package ee.pelrirex.domain.model

data class SalesHandover(
    val id: Int,
    val outgoingItems: List<SalesHandoverItem>,
    val sourceStockId: StockId,
    val isComplete: Boolean,
    val details: HandoverDetails
)
