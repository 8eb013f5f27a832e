/*
 * Holds a location area's integer id plus its immediate and parent location strings, bound to
 * snake-case JSON keys.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationAreaEntity(

    @Json(name = "id") var locationAreaId: Int = 0,

    @Json(name = "immediate_location") var immediateLocation: String? = null,

    @Json(name = "parent_location") var parentArea: String? = null

)
