/*
 * Wraps one required string, read and written under the JSON key called_at.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoanWorkoutCaseUpload(
    @param:Json(name = "called_at") val calledAt: String
)
