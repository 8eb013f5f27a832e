package ee.pelrirex.domain.feature

/**
 * The flag of a feature in the instance's feature configuration is its name in lower case; the
 * mandatory fields and the KYC survey follow the instance's own settings instead.
 */
enum class FeatureName {
    ADDRESS_MANDATORY,
    CUSTOMER_PHOTOS,
    DIRECTIONS_MANDATORY,
    HANDOVER_PHOTOS,
    KYC_SURVEY,
    LEAD_REGISTRATION_MANDATORY,
    LEAD_SOURCE,
    NON_ELIGIBLE,
    PORTFOLIO_HEALTH_FEATURE,
    PRICE_BASED_SURVEY,
    SALES_DASHBOARD,
    SECOND_PHONE_NUMBER_MANDATORY,
    SUB_PORTFOLIO_ADOPTIONS,
    TEAM_OVERVIEW_FEATURE,
    TOP_UP,
    UPSELLING,
    WALLET
}
