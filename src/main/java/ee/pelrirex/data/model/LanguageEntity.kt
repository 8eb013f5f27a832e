/*
 * Holds a language's numeric id, name and locale, which Moshi maps from the JSON keys id, name and
 * locale.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LanguageEntity(

    @Json(name = "id")
    var languageId: Int? = 0,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "locale")
    var locale: String? = null
)
