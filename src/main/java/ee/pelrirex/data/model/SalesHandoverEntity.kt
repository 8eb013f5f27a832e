/*
 * Handover record whose JSON fields are all nullable with null defaults, so a partial object still
 * builds. isComplete has no @Json name and defaults to false.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesHandoverEntity(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "outgoing_items") var outgoingItems: List<SalesHandoverItemData>? = null,
    @Json(name = "attachments") var attachments: List<AttachmentEntity>? = null,
    @Json(name = "created_at") var createdAt: String? = null,
    @Json(name = "updated_at") var updatedAt: String? = null,
    @Json(name = "details") var details: SalesHandoverDetails? = null,
    @Json(name = "source_stock_id") var sourceStockId: Int? = null,
    var isComplete: Boolean = false
)
