/*
 * Holds a company's name as read from or written to a JSON object.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyData(
    @Json(name = "name") var name: String? = null,
)
