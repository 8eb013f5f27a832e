/*
 * Moshi model of an attachment: optional role and remote_file_name strings, both null by default.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickAttachment(
    @Json(name = "role")             val role: String? = null,
    @Json(name = "remote_file_name") val remoteFileName: String? = null,
)
