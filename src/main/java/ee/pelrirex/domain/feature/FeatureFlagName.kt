package ee.pelrirex.domain.feature

/**
 * A key of the instance's feature configuration.
 */
data class FeatureFlagName(val value: String)
