/*
 * Holds one sales order for JSON exchange: an optional id, timestamps, item list and upselling
 * reference, plus an upfront total and a completion flag that default to 0 and false.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesOrderEntity (
    @Json(name= "id") var id: Int? = null,
    @Json(name= "created_at") var createdAt: String? = null,
    @Json(name= "updated_at") var updatedAt: String? = null,
    @Json(name= "sales_order_items") var salesOrderItems: List<SalesOrderItemData>? = null,
    @Json(name= "system_for_upselling_id") var systemForUpsellingId: Int? = null,
    var totalUpfront: Long = 0L,
    var isComplete: Boolean = false
)
