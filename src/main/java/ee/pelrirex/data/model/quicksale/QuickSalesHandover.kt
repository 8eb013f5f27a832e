/*
 * Describes a handover made of required outgoing items plus an optional details object and an
 * optional source stock id.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesHandover(
    @Json(name = "outgoing_items")
    val outgoingItems: List<QuickSalesHandoverItem>,
    @Json(name = "details")
    val details: QuickSalesHandoverDetails? = null,
    @Json(name = "source_stock_id")
    val sourceStockId: Int? = null,
)
