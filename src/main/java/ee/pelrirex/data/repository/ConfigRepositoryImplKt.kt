/*
 * Translates configuration models between their data-layer and domain forms in both directions.
 * The to-data functions unwrap domain wrappers such as Option URLs and FeatureFlagName keys. The
 * to-domain functions accept null receivers and fill every missing field with false, an empty
 * string, list or map, or None. A partial or absent response therefore still yields complete
 * domain objects.
 */
@file:JvmName("ConfigRepositoryImplKt")

package ee.pelrirex.data.repository

import arrow.core.None
import arrow.core.some

import ee.pelrirex.data.model.CompanyData
import ee.pelrirex.data.model.InstanceData
import ee.pelrirex.data.model.LogoData
import ee.pelrirex.domain.feature.FeatureFlagName
import ee.pelrirex.domain.model.Company
import ee.pelrirex.domain.model.Instance
import ee.pelrirex.domain.model.Logo
import ee.pelrirex.domain.model.SurveyTemplateId

/**
 * Feature flag keys are unwrapped to their raw string value, while the map's values pass through
 * unchanged.
 */
fun Instance.mapInstanceToData(): InstanceData {
    return InstanceData(
        isTraining = this.isTraining,
        defaultLocale = this.defaultLocale,
        locales = this.locales,
        country = this.country,
        currency = this.currency,
        kycSurveyTemplateId = this.kycSurveyTemplateId.toEntity(),
        isSecondPhoneNumberMandatory = this.isSecondPhoneNumberMandatory,
        isAddressFieldMandatory = this.isAddressFieldMandatory,
        isDirectionsFieldMandatory = this.isDirectionsFieldMandatory,
        featureConfigurations = this.featureConfig.mapKeys { it.key.value }
    )
}

/**
 * A None URL becomes null in the data form.
 */
fun Logo.mapLogoToData(): LogoData {
    return LogoData(
        drawerLogo = this.drawerLogoUrl.getOrNull(),
        syncLogo = this.syncLogoUrl.getOrNull()
    )
}

fun Company.mapCompanyToData(): CompanyData {
    return CompanyData(
        name = this.name
    )
}

/**
 * Called on a null InstanceData, this yields isTraining false, empty locale, currency and country,
 * no feature flags, every mandatory flag false and a SurveyTemplateId built from null.
 */
fun InstanceData?.mapInstanceToDomain(): Instance {
    return Instance(
        isTraining = this?.isTraining ?: false,
        defaultLocale = this?.defaultLocale.orEmpty(),
        locales = this?.locales.orEmpty(),
        currency = this?.currency.orEmpty(),
        country = this?.country.orEmpty(),
        kycSurveyTemplateId = SurveyTemplateId(this?.kycSurveyTemplateId),
        isSecondPhoneNumberMandatory = this?.isSecondPhoneNumberMandatory ?: false,
        isAddressFieldMandatory = this?.isAddressFieldMandatory ?: false,
        isDirectionsFieldMandatory = this?.isDirectionsFieldMandatory ?: false,
        featureConfig =this?.featureConfigurations?.mapKeys { FeatureFlagName(it.key) }.orEmpty()
    )
}

/**
 * Null and empty URLs both become None, so an empty string does not round-trip: "" maps to None
 * here and then to null through mapLogoToData.
 */
fun LogoData?.mapLogoToDomain(): Logo {
    val drawerLogo = this?.drawerLogo
    val syncLogo = this?.syncLogo
    return Logo(
        drawerLogoUrl = if (!drawerLogo.isNullOrEmpty()) drawerLogo.some() else None,
        syncLogoUrl = if (!syncLogo.isNullOrEmpty()) syncLogo.some() else None
    )
}

/**
 * A null CompanyData or a null name gives a Company with an empty name.
 */
fun CompanyData?.mapCompanyToDomain(): Company {
    return Company(name = this?.name.orEmpty())
}
