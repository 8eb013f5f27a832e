/*
 * Handover details with an optional installation_fundi_id, which may be null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesHandoverDetails(
    @Json(name = "installation_fundi_id")
    var installationFundiId: Int?
)
