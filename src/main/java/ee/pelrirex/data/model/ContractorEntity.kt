/*
 * Holds one contractor record as read from or written to JSON, mapping each snake_case key named
 * in its @Json annotation to a mutable property. Every property has a default, so a record can be
 * built from any subset of keys; ContractorEntityJsonAdapter relies on those defaults when a key
 * is absent from the input.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data model for the contractor entity.
 *
 */
@JsonClass(generateAdapter = true)
data class ContractorEntity(

  @Json(name = "id") var contractorId: Long = 0,
  @Json(name = "name") var name: String? = null,
  @Json(name = "surname") var surname: String? = null,
  @Json(name = "contractor_number") var number: String? = null,
  @Json(name = "role_category") var roleCategory: String? = null,
  @Json(name = "contractor_licences") var licences: List<ContractorLicenceEntity>? = null,
  @Json(name = "tags") var tags: List<String>? = null,
  @Json(name = "phone_number") var phoneNumber: String? = null,
  @Json(name = "location_id") var locationId: Int? = 0,
  @Json(name = "country_code") var phoneCountryCode: String? = null,
  @Json(name = "currency") var currency: String? = null,
  @Json(name = "is_active") var isActive: Boolean? = null,
  @Json(name = "portfolio_health") var portfolioHealth: PortfolioHealthEntity? = null,
) {

  /**
   * Holds the literal "telesales"; nothing in this class compares any property against it.
   */
  companion object {
    const val TELESALES = "telesales"
  }

}
