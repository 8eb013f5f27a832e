package ee.pelrirex.domain.feature

/**
 * What a feature knows about one sales case, kept in FlowData.informationExtras.
 */
interface FeatureInformation
