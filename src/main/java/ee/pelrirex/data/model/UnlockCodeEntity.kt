/*
 * Holds one unlock code and its creation time, both kept as nullable strings.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnlockCodeEntity (
    @Json(name = "code")
    var unlockCode: String? = null,

    @Json(name = "created_at")
    var createdAt: String? = null
)
