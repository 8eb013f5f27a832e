/*
 * Publishes follow-up details for one loan workout case to the UI through LiveData. init stores
 * the case id, posts Loading and starts a load whose Option result becomes Invalid or Success.
 * markAsCalled records a call and then reloads. The two check methods query the use case again and
 * publish only Some results, leaving their LiveData unchanged on None.
 */
package ee.pelrirex.paygeeapp.followupdetail

import androidx.lifecycle.MutableLiveData

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ee.pelrirex.domain.followupdetails.FollowUpDetails
import ee.pelrirex.domain.followupdetails.FollowUpDetailsUseCase
import ee.pelrirex.domain.model.LoanWorkoutCase
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FollowUpDetailsViewModel(
    private val useCase: FollowUpDetailsUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Set only by init, and checkSurveyStatus reads it, so calling checkSurveyStatus before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var loanWorkoutCaseId: LoanWorkoutCaseId

    val followupDetailsLiveData = MutableLiveData<FollowUpDetailsState>()
    val callPlacedLiveData = MutableLiveData<FollowUpDetails>()
    val checkSurveyCompletedLiveData = MutableLiveData<LoanWorkoutCase>()

    fun init(loanWorkoutCaseId: LoanWorkoutCaseId) {
        this.loanWorkoutCaseId = loanWorkoutCaseId
        followupDetailsLiveData.value = Loading
        loadFollowUpDetails(loanWorkoutCaseId)
    }

    private fun loadFollowUpDetails(loanWorkoutCaseId: LoanWorkoutCaseId) {
        launch {
            followupDetailsLiveData.value = when (val result = useCase.getFollowUpDetails(loanWorkoutCaseId)) {
                is None -> Invalid
                is Some -> Success(result.value)
            }
        }
    }

    fun checkSurveyStatus() {
        launch {
            when (val result = useCase.getLoanWorkoutCase(loanWorkoutCaseId)) {
                is None -> {}
                is Some -> checkSurveyCompletedLiveData.value = result.value
            }
        }
    }

    /**
     * Loading is posted at once, and the reload starts only after the use case's markAsCalled
     * returns, so the refreshed details already include the recorded call.
     */
    fun markAsCalled(loanWorkoutCaseId: LoanWorkoutCaseId, calledAt: String) {
        followupDetailsLiveData.value = Loading
        launch {
            useCase.markAsCalled(loanWorkoutCaseId, calledAt)
            loadFollowUpDetails(loanWorkoutCaseId)
        }
    }

    fun checkFollowUpStatus(loanWorkoutCaseId: LoanWorkoutCaseId) {
        launch {
            when (val result = useCase.getFollowUpDetails(loanWorkoutCaseId)) {
                is None -> {}
                is Some -> callPlacedLiveData.value = result.value
            }
        }
    }
}
