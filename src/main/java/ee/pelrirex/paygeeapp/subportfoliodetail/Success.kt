/*
 * A loaded state that wraps the fetched details, which the activity destructures and renders.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetails

data class Success(val subPortfolioDetails: SubPortfolioDetails): SubPortfolioDetailsState()
