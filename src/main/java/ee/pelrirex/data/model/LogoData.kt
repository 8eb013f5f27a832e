/*
 * Holds two optional logo strings, drawer_logo and sync_logo, read from and written to JSON.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoData(

    @Json(name = "drawer_logo") var drawerLogo: String? = null,
    @Json(name = "sync_logo") var syncLogo: String? = null

)
