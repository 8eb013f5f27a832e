/*
 * Loads one contractor and its agent follow-ups and publishes the outcome as a state through
 * LiveData. init stores the id and posts Loading, then in a coroutine fetches the contractor and
 * the follow-ups one after the other and combines them. An empty follow-up list gives Empty and a
 * missing value gives Error. The stored id is later re-emitted to ask for portfolio health stats,
 * so showPortfolioHealthStatsData relies on init having run first.
 */
package ee.pelrirex.paygeeapp.myteam

import androidx.lifecycle.MutableLiveData
import arrow.core.None
import arrow.core.Some
import arrow.core.raise.option
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.myteam.TeamAgentFollowUpsUseCase
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TeamAgentFollowUpsViewModel(
    private val agentFollowUpsUseCase: TeamAgentFollowUpsUseCase,
    private val contractorsUseCase: TeamContractorsUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val agentFollowUpsStateLiveData: MutableLiveData<AgentFollowUpsState> = MutableLiveData()
    val showPortfolioHealthStats: MutableLiveData<ContractorId> = MutableLiveData()

    /**
     * Holds ContractorId.invalid() until init runs, so calling showPortfolioHealthStatsData
     * earlier emits that value.
     */
    private var contractorId: ContractorId = ContractorId.invalid()
    fun init(contractorId: ContractorId) {
        this.contractorId = contractorId
        agentFollowUpsStateLiveData.value = AgentFollowUpsState.Loading
        launch {
            val contractor = contractorsUseCase.getTeamContractorById(contractorId)
            // getOrNone turns any use-case failure into None and drops its reason, so such a
            // failure ends in the Error state.
            val followUps = agentFollowUpsUseCase.getAgentFollowUps(contractorId).getOrNone()
            // Both the contractor and its follow-ups must be present to show data
            val result = option {
                Pair(contractor.bind(), followUps.bind())
            }
            agentFollowUpsStateLiveData.value = when (result) {
                is Some -> {
                    val (fetchedContractor, fetchedFollowUps) = result.value
                    if (fetchedFollowUps.isNotEmpty()) {
                        AgentFollowUpsState.Fetched(fetchedContractor, fetchedFollowUps)
                    } else {
                        AgentFollowUpsState.Empty(fetchedContractor)
                    }
                }
                is None -> AgentFollowUpsState.Error
            }
        }
    }

    fun showPortfolioHealthStatsData() {
        showPortfolioHealthStats.value = contractorId
    }
}
