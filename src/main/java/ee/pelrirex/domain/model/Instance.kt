/*
 * Holds one instance's settings: the locales, currency and country, the KYC survey template, which
 * contact fields are mandatory, and feature flags mapped to enabled values.
 */
package ee.pelrirex.domain.model

import ee.pelrirex.domain.feature.FeatureFlagName

data class Instance(
    val isTraining: Boolean,
    val defaultLocale: String,
    val locales: List<String>,
    val currency: String,
    val country: String,
    val kycSurveyTemplateId: SurveyTemplateId,
    val isSecondPhoneNumberMandatory: Boolean,
    val isAddressFieldMandatory: Boolean,
    val isDirectionsFieldMandatory: Boolean,
    val featureConfig: Map<FeatureFlagName, Boolean>
)
