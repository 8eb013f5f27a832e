/*
 * Mutable record whose three nullable properties default to null, so any of its JSON keys may be
 * absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhoneNumberEntity(
  @Json(name = "phone_number") var phoneNumber: String? = null,

  @Json(name = "owner_category_id") var ownerCategoryId: Int? = null,

  @Json(name = "owner_category_description") var ownerCategoryDescription: String? = null
)
