/*
 * Holds an optional hub name read from the hub_name JSON key.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainHubEntity(

    @Json(name = "hub_name") var hubName: String? = null

)
