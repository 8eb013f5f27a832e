/*
 * Top-level error body: an optional list of ApiError entries under errors.
 */
package ee.pelrirex.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
  @Json(name = "errors")
  var errors: MutableList<ApiError>? = null
)
