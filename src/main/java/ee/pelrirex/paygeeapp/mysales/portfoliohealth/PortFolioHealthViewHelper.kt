/*
 * Maps a domain portfolio health level to the label string and colour resource used to show it. It
 * also defines the day threshold the reminder receiver checks.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.paygeeapp.R

fun getPortfolioHealthUiStatus(phLevel: PortfolioHealthLevel) = when (phLevel) {
  PortfolioHealthLevel.GOOD -> PortfolioHealthUiStatus(R.string.ph_good, R.color.ph_good)
  PortfolioHealthLevel.POOR -> PortfolioHealthUiStatus(R.string.ph_poor, R.color.ph_poor)
  PortfolioHealthLevel.VERY_POOR -> PortfolioHealthUiStatus(
    R.string.ph_very_poor,
    R.color.ph_very_poor
  )
  // EMPTY uses the same label and colour as GOOD.
  PortfolioHealthLevel.EMPTY -> PortfolioHealthUiStatus(
    R.string.ph_good,
    R.color.ph_good
  )
}

/**
 * The receiver compares with >=, so an update one day old already triggers the reminder.
 */
const val DAYS_BETWEEN_PORTFOLIO_HEALTH_UPDATES = 1
