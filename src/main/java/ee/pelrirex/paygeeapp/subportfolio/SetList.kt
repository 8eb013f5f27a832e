/*
 * Sub-portfolio screen state carrying the follow-up cases to display.
 */
package ee.pelrirex.paygeeapp.subportfolio

import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData

data class SetList(val subPortfolio: List<SubPortfolioFollowUpData>) : SubPortfolioState()
