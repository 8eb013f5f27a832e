/*
 * Builds the FeatureProvider that decides, feature by feature, whether the selected instance has
 * it and hands out the Feature object. Everything goes through getFeature, which reads the on/off
 * state from AppDataStorage and only then calls the factory lambda passed in from
 * createFeatureConfig. checkIfEnabled and getEnabledFeatureContexts reduce the result to booleans.
 * isDisabled first maps a card to its feature and then lets that feature judge the card against
 * the flow data.
 */
package ee.pelrirex.domain.feature

import ee.pelrirex.domain.feature.non_eligible.NonEligibleFeature
import ee.pelrirex.domain.feature.price_based_survey.PriceBasedSurveyFeature
import ee.pelrirex.domain.feature.price_based_survey.PriceBasedSurveyHelper
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthFeature
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.storage.AppDataStorage

fun createFeatureConfig(
    appDataStorage: AppDataStorage,
    priceBasedSurveyHelper: PriceBasedSurveyHelper,
    salesCasesRepository: SalesCasesRepository,
    customersRepository: CustomersRepository,
    catalogRepository: CatalogRepository
): FeatureProvider = FeatureProviderImpl(appDataStorage) { name ->
    when (name) {
        // Three names get their own classes with the collaborators they need; every other name
        // becomes a FlagFeature.
        FeatureName.PORTFOLIO_HEALTH_FEATURE -> PortfolioHealthFeature()
        FeatureName.PRICE_BASED_SURVEY -> PriceBasedSurveyFeature(priceBasedSurveyHelper)
        FeatureName.NON_ELIGIBLE ->
            NonEligibleFeature(salesCasesRepository, customersRepository, catalogRepository)
        else -> FlagFeature(name)
    }
}

/**
 * A feature exists only while the stored instance configuration switches it on, read anew on every
 * call. A card that belongs to a feature is disabled while the feature is missing.
 */
private class FeatureProviderImpl(
    private val appDataStorage: AppDataStorage,
    private val createFeature: (FeatureName) -> Feature
) : FeatureProvider {

    /**
     * Two pairs of cards share a feature: both photo cards follow CUSTOMER_PHOTOS and both
     * second-order cards follow NON_ELIGIBLE. A card missing from this map is never disabled by
     * the provider.
     */
    private val cardFeatures = mapOf(
        CardType.LEAD_SOURCE to FeatureName.LEAD_SOURCE,
        CardType.KYC_SURVEY to FeatureName.KYC_SURVEY,
        CardType.CUSTOMER_PHOTOS to FeatureName.CUSTOMER_PHOTOS,
        CardType.SECOND_CUSTOMER_PHOTOS to FeatureName.CUSTOMER_PHOTOS,
        CardType.PRICE_BASED_SURVEY to FeatureName.PRICE_BASED_SURVEY,
        CardType.CUSTOMER_NON_ELIGIBLE_ORDER to FeatureName.NON_ELIGIBLE,
        CardType.UPLOAD_SECOND_ORDER to FeatureName.NON_ELIGIBLE,
        CardType.HANDOVER_PHOTOS to FeatureName.HANDOVER_PHOTOS
    )

    /**
     * all() on an empty vararg yields true. checkIfEnabled(LEAD_SOURCE, WALLET) is false as soon
     * as WALLET's flag is off, because getFeature then returns null.
     */
    override fun checkIfEnabled(vararg featureNames: FeatureName): Boolean =
        featureNames.all { getFeature(it)?.isEnabled == true }

    /**
     * There are three outcomes. An unmapped card gives false. A mapped card whose feature is off
     * gives true. Otherwise the feature's isCardDisabled answers, and that is false unless the
     * feature overrides it.
     */
    override fun isDisabled(cardType: CardType, flowData: FlowData): Boolean =
        cardFeatures[cardType]?.let { getFeature(it)?.isCardDisabled(cardType, flowData) ?: true } ?: false

    override fun getFeature(featureName: FeatureName): Feature? {
        val instance = appDataStorage.instance
        // KYC_SURVEY is on while the stored template id differs from SurveyTemplateId.invalid().
        // Every other unlisted name looks up its lower-cased enum name, so HANDOVER_PHOTOS reads
        // key "handover_photos". A missing key or a false value counts as off.
        val isOn = when (featureName) {
            FeatureName.ADDRESS_MANDATORY -> instance.isAddressFieldMandatory
            FeatureName.DIRECTIONS_MANDATORY -> instance.isDirectionsFieldMandatory
            FeatureName.SECOND_PHONE_NUMBER_MANDATORY -> instance.isSecondPhoneNumberMandatory
            FeatureName.KYC_SURVEY -> instance.kycSurveyTemplateId != SurveyTemplateId.invalid()
            else -> instance.featureConfig[FeatureFlagName(featureName.name.lowercase())] == true
        }
        // With the factory from createFeatureConfig, every call where the flag is on constructs a
        // new Feature object.
        return if (isOn) createFeature(featureName) else null
    }

    /**
     * CUSTOMER_PHONE_NUMBER_OWNER is always present. LEAD_SOURCE is added only while its feature
     * is on, because takeIf yields null otherwise and listOfNotNull drops it.
     */
    override fun getEnabledFeatureContexts(): List<FeatureContext> = listOfNotNull(
        FeatureContext("CUSTOMER_PHONE_NUMBER_OWNER"),
        FeatureContext("LEAD_SOURCE").takeIf { checkIfEnabled(FeatureName.LEAD_SOURCE) }
    )
}

/**
 * A feature that only its flag switches on. Its information marks it as on for the sales case.
 */
private class FlagFeature(override val name: FeatureName) : Feature {
    /**
     * This object is only built after getFeature found the flag on, so the value is constant.
     */
    override val isEnabled = true

    /**
     * A new empty object is returned. Its presence under the feature's name is what containsKey
     * checks such as isCustomerPhotosEnabled and isKycSurveyNeeded test.
     */
    override fun getFeatureInformation(salesCaseId: LocalSalesCaseId): FeatureInformation =
        object : FeatureInformation {}
}
