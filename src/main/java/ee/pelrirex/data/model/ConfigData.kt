/*
 * Top-level configuration document with optional company, logo and instance sections; each is null
 * when its key is missing.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigData(
    @Json(name = "company")
    var company: CompanyData? = null,
    @Json(name = "logo")
    var logo: LogoData? = null,
    @Json(name = "instance")
    var instance: InstanceData? = null
)
