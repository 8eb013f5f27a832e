/*
 * Holds a licence record read from JSON keys purpose, hub_id and coordinator; hubId defaults to 0,
 * others null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContractorLicenceEntity(
    @Json(name = "purpose") var purpose: String? = null,
    @Json(name = "hub_id") var hubId: Int? = 0,
    @Json(name = "coordinator") var coordinator: CoordinatorEntity? = null
)
