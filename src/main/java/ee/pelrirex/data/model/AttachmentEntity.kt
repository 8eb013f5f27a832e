/*
 * Moshi-mapped attachment record in which every field is nullable and starts as null, except
 * uploaded, which starts as false.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttachmentEntity(
    @Json(name = "id") var id: Int? = null,
    @Json(name = "role") var role: String? = null,
    @Json(name = "remote_file_name") var remoteFileName: String? = null,
    @Json(name = "uploaded") var uploaded: Boolean? = false
)
