/*
 * Loads one follow-up case through TeamAgentFollowUpsUseCase and exposes it as UiState in
 * detailsLiveData. loadDetailsData posts Loading at once, then a coroutine posts Success with the
 * FollowUpDetails or Error with string ids picked from the ErrorReason.
 */
package ee.pelrirex.paygeeapp.myteam

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.myteam.FollowUpDetails
import ee.pelrirex.domain.myteam.TeamAgentFollowUpsUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlinx.coroutines.launch

class TeamAgentFollowUpDetailsViewModel(private val useCase: TeamAgentFollowUpsUseCase): BaseViewModel() {

    private var loanWorkoutCaseId: LoanWorkoutCaseId? = null

    val detailsLiveData = MutableLiveData<UiState>()

    fun loadDetailsData(loanWorkoutCaseId: LoanWorkoutCaseId) {
        this.loanWorkoutCaseId = loanWorkoutCaseId

        // Loading is set synchronously, before the coroutine starts. Each call starts a separate
        // request, and the last one to finish sets the final state.
        detailsLiveData.value = UiState.Loading(R.string.sub_portfolio_detail_progress_message)

        fetchFollowUpDetails(loanWorkoutCaseId)
    }

    private fun fetchFollowUpDetails(loanWorkoutCaseId: LoanWorkoutCaseId) {
        launch {
            when (val either = useCase.getFollowUpDetails(loanWorkoutCaseId)) {
                is Either.Right -> handleSuccess(either.value)
                is Either.Left -> handleError(either.value)
            }
        }
    }

    private fun handleSuccess(followUpDetails: FollowUpDetails) {
        detailsLiveData.value = UiState.Success(followUpDetails)
    }

    private fun handleError(error: ErrorReason) {
        // InternalServer maps to the generic error title with the server-misconfigured message;
        // every other reason is reported with the offline title and message, whatever its actual
        // cause.
        detailsLiveData.value =
            when (error) {
                is InternalServer ->
                    UiState.Error(
                        error,
                        R.string.error_dialog_title,
                        R.string.server_misconfigured)
                else ->
                    UiState.Error(
                        error,
                        R.string.offline,
                        R.string.device_offline_error_message)
            }
    }

}
