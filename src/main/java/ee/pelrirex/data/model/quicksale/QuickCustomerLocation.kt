/*
 * Moshi model of a customer's location: address, directions and area id, all optional and null by
 * default.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickCustomerLocation(
    @Json(name = "address")          val address: String? = null,
    @Json(name = "directions")       val directions: String? = null,
    @Json(name = "location_area_id") val locationAreaId: Int? = null,
)
