/*
 * Holds one piece of text and the language it is in, both nullable.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationEntity (
    @Json(name = "language")
    var language: String? = null,

    @Json(name = "text")
    var text: String? = null
)
