/*
 * Declares the portfolio health feature with a fixed name, always enabled.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.feature.Feature
import ee.pelrirex.domain.feature.FeatureName

class PortfolioHealthFeature : Feature {
    override val name = FeatureName.PORTFOLIO_HEALTH_FEATURE

    override val isEnabled = true
}
