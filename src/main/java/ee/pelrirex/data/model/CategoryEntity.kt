/*
 * Holds one category as read from or written to JSON; each property maps to the snake_case key in
 * its @Json annotation and has a default for a missing key.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryEntity(
    @Json(name = "id") var categoryId: Int = 0,
    @Json(name = "name") var name: String? = null,
    @Json(name = "context") var context: String? = null,
    @Json(name = "archived_at") var archivedAt: String? = null,
    @Json(name = "description_required") var isDescriptionRequired: Boolean? = false,
    @Json(name = "translations") var translations: List<TranslationEntity>? = null
)
