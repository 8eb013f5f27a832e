/*
 * Closed set of portfolio-health screen states: an error wrapping Result.Error, dashboard data,
 * loading, or hidden.
 */
package ee.pelrirex.paygeeapp.mysales

import ee.pelrirex.paygeeapp.base.Result

sealed class PortfolioHealthState {
    class PortfolioHealthError(val error: Result.Error) : PortfolioHealthState()
    data class SetData(val dashboardData: DashboardState) : PortfolioHealthState()
    object Loading : PortfolioHealthState()
    object HidePortfolioHealth : PortfolioHealthState()
}
