/*
 * Holds a coordinator read from JSON keys id, name and phone_number; id defaults to 0, the rest to
 * null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoordinatorEntity(
        @Json(name = "id") var id: Long? = 0L,
        @Json(name = "name") var name: String? = null,
        @Json(name = "phone_number") var phoneNumber: PhoneNumberEntity? = null
)
