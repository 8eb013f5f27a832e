/*
 * Holds one component item record as mutable properties mapped to snake_case JSON keys. Every
 * property has a default, so any key may be absent from the parsed JSON.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentItemEntity(
    @Json(name = "id")
    var id: Int = 0,
    @Json(name = "name")
    var name: String? = null,
    @Json(name = "component_id")
    var componentId: Int? = 0,
    @Json(name = "component_type")
    var componentType: String? = null,
    @Json(name = "product_id")
    var productId: Int? = 0,
    @Json(name = "item_condition")
    var itemCondition: String? = null,
    @Json(name = "amount")
    var amount: Int? = 0,
    @Json(name = "serials")
    var serials: List<String>? = null,
    @Json(name = "ready_for_sale")
    var readyForSale: Boolean = false
)
