/*
 * A phone entry with snake_case JSON keys; every field is optional and becomes null when the key
 * is missing.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickPhoneNumber(
  @Json(name = "phone_number") val phoneNumber: String? = null,
  @Json(name = "owner_category_id") val ownerCategoryId: Int? = null,
  @Json(name = "owner_category_description") val ownerCategoryDescription: String? = null,
)
