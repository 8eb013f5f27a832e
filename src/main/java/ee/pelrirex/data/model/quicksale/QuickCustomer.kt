package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// ── Customer ──────────────────────────────────────────────────────────────────

@JsonClass(generateAdapter = true)
data class QuickCustomer(
    @Json(name = "name")                    val name: String? = null,
    @Json(name = "phone_numbers")           val phoneNumbers: List<QuickPhoneNumber>? = null,
    @Json(name = "location")               val location: QuickCustomerLocation? = null,
    @Json(name = "gender")                 val gender: Int? = null,
    @Json(name = "lead_source_category_id") val leadSourceId: Int? = null,
)
