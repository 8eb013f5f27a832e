/*
 * Holds the values a dashboard view renders: portfolio health level, update text and color,
 * customer amounts and a follow-up toggle.
 */
package ee.pelrirex.paygeeapp.mysales

import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount

data class DashboardState(
    val level: PortfolioHealthLevel,
    val updatedAt: String,
    val customersToNextLevel: CustomerAmount,
    val followUpAmount: CustomerAmount,
    val enableFollowUps: Boolean,
    val updatedAtColor: Int
)
