/*
 * Loads a team's portfolio health and contractor list from TeamContractorsUseCase and publishes
 * the outcome as a TeamFragmentState in fragmentStateLiveData. Both public calls first post
 * Loading, then run the use case inside launch and finish with Empty, Fetched or Error.
 * getTeamContractors reads the data for one filter and has no error branch. syncTeam updates
 * health and then contractors, in that order, and stops at the first Left. Fetched carries a Chart
 * that counts contractors per health level.
 */
package ee.pelrirex.paygeeapp.myteam

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.domain.model.TeamData
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.mysales.getErrorResourceId

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

class MyTeamViewModel(
    private val contractorsUseCase: TeamContractorsUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main) : BaseViewModel(coroutineContext) {

    // region Properties
    val fragmentStateLiveData = MutableLiveData<TeamFragmentState>()
    // endregion

    // region Member functions
    fun getTeamContractors(filter: TeamFilter) {
        // Loading is posted before launch, so the screen switches state at once; the coroutine
        // overwrites it when it ends.
        fragmentStateLiveData.value = Loading
        launch {

            val health = contractorsUseCase.getTeamPortfolioHealth()
            // The filter only picks which contractor list is read; health is read the same way for
            // every filter.
            val contractorsResult = when (filter) {
                TeamFilter.ACTIVE -> contractorsUseCase.getActiveContractors()
                TeamFilter.INACTIVE -> contractorsUseCase.getInactiveContractors()
                TeamFilter.ALL -> contractorsUseCase.getTeamContractors()
            }

            setSuccessState(health.teamData, contractorsResult, filter)
        }
    }

    /**
     * An empty list gives Empty carrying the filter and builds no chart, so calculateChartData
     * only ever receives a non-empty list.
     */
    private fun setSuccessState(teamPortfolioHealthData: TeamData, team: List<Contractor>, teamFilter: TeamFilter) {
        // set state
        fragmentStateLiveData.value = if (team.isEmpty()) {
            Empty(teamFilter)
        } else {
            val chart = calculateChartData(team)
            Fetched(teamPortfolioHealthData, team, chart)
        }
    }

    private fun setErrorState(error: ErrorReason) {
        fragmentStateLiveData.value = Error(
            Result.Error.GenericError(
                error,
                null,
                getErrorResourceId(error)
            )
        )
    }

    fun syncTeam() {
        fragmentStateLiveData.value = Loading
        launch {
            // Contractors are fetched only after the health update returns Right. A Left from
            // either call ends in setErrorState, and success is always reported under
            // TeamFilter.ALL.
            when (val updateResult = contractorsUseCase.updateTeamPortfolioHealth()) {
                is Either.Right -> {
                    val health = updateResult.value

                    when (val contractorsResult = contractorsUseCase.fetchTeamContractors()) {
                        is Either.Right -> setSuccessState(health.teamData, contractorsResult.value, TeamFilter.ALL)
                        is Either.Left -> setErrorState(contractorsResult.value)
                    }
                }
                is Either.Left -> setErrorState(updateResult.value)
            }

        }
    }

    private fun calculateChartData(team: List<Contractor>): Chart {
        // Counts contractors per health level. For 3 GOOD, 1 POOR and 1 of another level the
        // result is Chart(3, 1, 0); levels outside the three are dropped and absent ones stay 0.
        val grouped = team.groupBy { it.portfolioHealth.level }
        var good = 0
        var poor = 0
        var veryPoor = 0

        grouped.entries.forEach {
            when (it.key) {
                PortfolioHealthLevel.GOOD -> good = it.value.size
                PortfolioHealthLevel.POOR -> poor = it.value.size
                PortfolioHealthLevel.VERY_POOR -> veryPoor = it.value.size
                else -> Unit
            }
        }

        return Chart(good, poor, veryPoor)
    }
    // endregion
}
