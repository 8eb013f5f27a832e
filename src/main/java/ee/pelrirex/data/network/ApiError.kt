/*
 * Holds one server error message and the key it is grouped under.
 */
package ee.pelrirex.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
  @Json(name = "error")
  var error: String,
  @Json(name = "key")
  var key: String
)
