/*
 * Holds a sales product line and its nested sales products, read by Moshi. primaryKey has no
 * @Json, so it reads from a "primaryKey" key. Absent keys keep their defaults.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesProductLineEntity(
    var primaryKey: Int = 0,
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "selectable_as")
    var selectableAs: String? = null,
    @Json(name = "sales_products")
    var salesProducts: List<SalesProductEntity>? = null,
    @Json(name = "archived_at")
    var archivedAt: String? = null,
)
