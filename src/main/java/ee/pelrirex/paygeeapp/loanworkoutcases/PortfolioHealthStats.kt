/*
 * Pairs a title string resource id with a PortfolioHealth value for display.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import ee.pelrirex.domain.model.PortfolioHealth

data class PortfolioHealthStats(val titleStringResId: Int, val portfolioHealth: PortfolioHealth)
