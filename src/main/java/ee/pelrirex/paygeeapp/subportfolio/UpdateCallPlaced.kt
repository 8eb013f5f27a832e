/*
 * State posted after a successful call mark, carrying that updated case.
 */
package ee.pelrirex.paygeeapp.subportfolio

import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData

data class UpdateCallPlaced(val subPortfolio: SubPortfolioFollowUpData) : SubPortfolioState()
