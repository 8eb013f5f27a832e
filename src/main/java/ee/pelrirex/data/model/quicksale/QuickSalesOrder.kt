/*
 * Moshi-mapped quick-sale order: the creation time and the item list are non-null, and the comment
 * may be null.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesOrder(
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "sales_order_items") val salesOrderItems: List<QuickSalesOrderItem>,
    @Json(name = "comment") val comment: String?
)
