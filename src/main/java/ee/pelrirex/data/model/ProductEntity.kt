/*
 * Holds one product as read from JSON; each property has a default, id 0 and the strings null, so
 * any key may be absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductEntity(
    @Json(name = "id")
    var id: Int = 0,

    @Json(name = "type")
    var type: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "tracking_mode")
    var trackingMode: String? = null,

    @Json(name = "serial_prefix")
    var serialPrefix: String? = null,

    @Json(name = "item_condition")
    var itemCondition: String? = null,
)
