/*
 * Holds one system's number and its unlock codes, both nullable and read from snake_case JSON
 * keys.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemEntity (
    @Json(name = "system_number")
    var systemNumber: String? = null,

    @Json(name = "unlock_codes")
    var unlockCodes: List<UnlockCodeEntity>? = null
)
