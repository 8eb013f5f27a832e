/*
 * Holds the string and colour resource ids used to display one health level.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

data class PortfolioHealthUiStatus(val levelNameId: Int, val levelColorId: Int)
