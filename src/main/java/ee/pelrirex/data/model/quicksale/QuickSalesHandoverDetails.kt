/*
 * Carries two optional handover attributes, each of which defaults to null when absent.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSalesHandoverDetails(
    @Json(name = "installation_fundi_id")
    val installationFundiId: Int? = null,
    @Json(name = "handover_origin")
    val handoverOrigin: String? = null,
)
