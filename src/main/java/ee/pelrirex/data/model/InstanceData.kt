/*
 * Holds per-instance configuration read from JSON. Every field is nullable and defaults to null.
 * isValid checks that locales, currency and country carry usable values.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import timber.log.Timber

@JsonClass(generateAdapter = true)
data class InstanceData(
  @Json(name = "is_training")
  var isTraining: Boolean? = null,
  @Json(name = "default_locale")
  var defaultLocale: String? = null,
  @Json(name = "locales")
  var locales: List<String>? = null,
  @Json(name = "country_code")
  var phoneCountryCode: String? = null,
  @Json(name = "country")
  var country: String? = null,
  @Json(name = "currency")
  var currency: String? = null,
  @Json(name = "kyc_survey_id")
  var kycSurveyTemplateId: Int? = null,
  @Json(name = "is_second_phone_number_mandatory")
  var isSecondPhoneNumberMandatory: Boolean? = null,
  @Json(name = "is_lead_address_field_mandatory")
  var isAddressFieldMandatory: Boolean? = null,
  @Json(name = "is_lead_directions_field_mandatory")
  var isDirectionsFieldMandatory: Boolean? = null,
  @Json(name = "feature_configurations")
  var featureConfigurations: Map<String, Boolean>? = null
) {
  fun isValid(): Boolean {
    // Locales must be a non-empty list, and currency and country non-empty strings, e.g. locales =
    // [] fails even when the other two are set. The casts are needed because var properties cannot
    // be smart-cast after a null check.
    val isValid =
      locales != null && !(locales as List<String>).isEmpty() &&
        currency != null && !(currency as String).isEmpty() &&
        country != null && !(country as String).isEmpty()

    // Logs all three checked values whenever the check fails.
    if (!isValid)
      Timber.e(
        "The instance config is not valid, We check locales %s and currency %s and country %s",
        locales, currency, country
      )

    return isValid
  }
}
