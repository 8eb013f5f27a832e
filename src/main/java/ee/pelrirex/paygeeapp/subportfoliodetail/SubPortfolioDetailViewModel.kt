/*
 * Loads one sub-portfolio case and publishes each stage as a SubPortfolioDetailsState through a
 * single LiveData that the activity observes. Loading is posted first. A coroutine then asks the
 * use case for the details and posts Success or Error from the result. Marking a case as called
 * goes through the same cycle. It also raises the shared reload flag in UserDataStorage, which
 * reloadDetailsData reads on later resumes. loadDetailsData has to run before reloadDetailsData,
 * because only loadDetailsData stores the case id that a reload reuses.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetailUseCase
import ee.pelrirex.domain.subportfoliodetail.SubPortfolioDetails
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlinx.coroutines.launch

class SubPortfolioDetailViewModel(
        private val useCase: SubPortfolioDetailUseCase,
        private val userDataStorage: UserDataStorage): BaseViewModel() {


    /**
     * This is the only output channel to the screen; every state change, including Loading,
     * Success and Error, goes through this one value.
     */
    val subPortFolioDetailsLiveData = MutableLiveData<SubPortfolioDetailsState>()
    /**
     * This is set only by loadDetailsData; reading it before that call throws, which is why
     * reloadDetailsData depends on a prior load.
     */
    private lateinit var subPortfolioCaseId: LoanWorkoutCaseId
    private var subPortfolioDetails: SubPortfolioDetails? = null


    /**
     * The id is stored before fetching so that later reloads can reuse it, and Loading is posted
     * before the coroutine starts so the screen hides stale content at once.
     */
    fun loadDetailsData(subPortfolioCaseId: LoanWorkoutCaseId) {
        this.subPortfolioCaseId = subPortfolioCaseId
        subPortFolioDetailsLiveData.value = Loading(R.string.sub_portfolio_detail_progress_message)
        fetchSubPortfolioDetails(subPortfolioCaseId)
    }

    /**
     * The reload runs only while the storage flag is true. The flag is raised after a successful
     * markAsCalled, so each resume after that refetches the stored case.
     */
    fun reloadDetailsData() {
        if (userDataStorage.shouldReloadSubPortfolio) {
            loadDetailsData(subPortfolioCaseId)
        }
    }

    /**
     * launch runs on the scope that BaseViewModel supplies. This method posts no Loading state of
     * its own, so the caller's progress message stays visible until the result arrives.
     */
    private fun fetchSubPortfolioDetails(subPortfolioCaseId: LoanWorkoutCaseId) {
        launch {
            val result = useCase.getSubPortfolioDetails(subPortfolioCaseId)
            // The first lambda receives the failure reason and the second receives the loaded
            // details; exactly one of them runs.
            result.fold(
                    {
                        handleError(it)
                    },
                    {
                        handleSuccess(it)
                    }
            )
        }
    }


    private fun handleSuccess(subPortfolioDetails: SubPortfolioDetails) {
        this.subPortfolioDetails = subPortfolioDetails
        subPortFolioDetailsLiveData.value = Success(subPortfolioDetails)
    }

    /**
     * InternalServer maps to the generic error title and the server-misconfigured message; every
     * other reason is shown as an offline error. The activity also uses the same InternalServer
     * check to pick a dialog instead of the retry view.
     */
    private fun handleError(error: ErrorReason) {
        subPortFolioDetailsLiveData.value = when (error) {
            is InternalServer -> Error(error, R.string.error_dialog_title, R.string.server_misconfigured)
            else -> Error(error, R.string.offline, R.string.device_offline_error_message)
        }
    }


    /**
     * calledAt is passed through unchanged to the use case; the activity supplies the current time
     * instant. The call-placed progress message is posted before the request and stays up through
     * the follow-up fetch.
     */
    fun markAsCalled(subPortfolioCaseId: LoanWorkoutCaseId, calledAt: String) {
        subPortFolioDetailsLiveData.value = Loading(R.string.sub_portfolio_call_placed_progress_message)
        launch {
            val result = useCase.markAsCalled(subPortfolioCaseId, calledAt)
            result.fold(
                    {
                        handleError(it)
                    },
                    {
                        // Flag the sub-portfolio as changed so other screens reload it
                        userDataStorage.shouldReloadSubPortfolio = true
                        // Refetching after a successful mark makes the screen show the updated
                        // case, so tryLaunchSurvey sees a non-blank calledAt.
                        fetchSubPortfolioDetails(subPortfolioCaseId)

                    }
            )
        }
    }
}
