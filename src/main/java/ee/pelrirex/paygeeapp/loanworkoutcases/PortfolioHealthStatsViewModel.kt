/*
 * Loads portfolio health for the whole team, for the signed-in contractor, or for another team
 * contractor, then publishes it together with a matching title resource through screenStatus. The
 * choice of source depends on showTeamsStats first and then on whether the given id matches the
 * stored contractor id.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import androidx.lifecycle.MutableLiveData

import arrow.core.None
import arrow.core.Some

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.emptyPortfolioHealth
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlinx.coroutines.launch

class PortfolioHealthStatsViewModel(
    private val portfolioHealthUseCase: PortfolioHealthUseCase,
    private val teamContractorsUseCase: TeamContractorsUseCase,
    private val userDataStorage: UserDataStorage
) : BaseViewModel() {

    /**
     * Observers receive one PortfolioHealthStats per completed call to getPortfolioHealthStats.
     */
    val screenStatus = MutableLiveData<PortfolioHealthStats>()

    fun getPortfolioHealthStats(contractorId: ContractorId, showTeamsStats: Boolean) {
        launch {
            val portfolioHealth = if (showTeamsStats) {
                teamContractorsUseCase.getTeamPortfolioHealth()
            } else {
                // The user's own portfolio comes from portfolioHealthUseCase; any other contractor
                // is looked up among team contractors.
                if (contractorId == userDataStorage.contractorId) {
                    portfolioHealthUseCase.getPortfolioHealth()
                } else {
                    when (val teamContractor =
                        teamContractorsUseCase.getTeamContractorById(contractorId)) {
                        is Some -> teamContractor.value.portfolioHealth
                        // An unknown contractor id yields an empty portfolio health, so the screen
                        // still gets a value.
                        None -> emptyPortfolioHealth()
                    }
                }
            }
            // The title depends only on showTeamsStats, so viewing another contractor also uses
            // my_portfolio_stats.
            val titleResId = if (showTeamsStats) {
                R.string.my_team_stats
            } else {
                R.string.my_portfolio_stats
            }
            screenStatus.value = PortfolioHealthStats(
                titleStringResId = titleResId,
                portfolioHealth = portfolioHealth
            )
        }
    }


}
