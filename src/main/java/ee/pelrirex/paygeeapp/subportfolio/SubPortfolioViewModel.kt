/*
 * Drives the sub-portfolio screen through one LiveData of SubPortfolioState: each operation posts
 * Loading first, then a coroutine calls SubPortfolioUseCase and posts SetList, UpdateCallPlaced or
 * Error. The shouldReloadSubPortfolio flag in UserDataStorage ties the flows together: a
 * successful call mark sets it, reloadSubPortfolio downloads only while it is set, and a
 * successful download clears it.
 */
package ee.pelrirex.paygeeapp.subportfolio

import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.subportfolio.SubPortfolioFollowUpData
import ee.pelrirex.domain.subportfolio.SubPortfolioUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.launch

class SubPortfolioViewModel(
    private val subPortfolioUseCase: SubPortfolioUseCase,
    private val userDataStorage: UserDataStorage
) : BaseViewModel() {

    val subPortfolioData = MutableLiveData<SubPortfolioState>()

    fun downloadSubPortfolio() {
        subPortfolioData.value = Loading(R.string.sub_portfolio_progress_message)
        launch {
            // Either.Right carries the case list, Either.Left an ErrorReason.
            when (val result = subPortfolioUseCase.downloadSubPortfolioCases()) {
                is Either.Right -> handleSuccess(result.value)
                is Either.Left -> handleError(result.value)
            }
        }
    }

    fun reloadSubPortfolio() {
        if (userDataStorage.shouldReloadSubPortfolio) {
            downloadSubPortfolio()
        }
    }

    private fun handleSuccess(subPortfolioCases: List<SubPortfolioFollowUpData>) {
        userDataStorage.shouldReloadSubPortfolio = false
        subPortfolioData.value = SetList(subPortfolioCases)
    }

    private fun handleError(error: ErrorReason) {
        // Only InternalServer gets the misconfiguration texts; every other reason is shown as
        // offline.
        subPortfolioData.value = when (error) {
            is InternalServer -> Error(error, R.string.error_dialog_title, R.string.server_misconfigured)
            else -> Error(error, R.string.offline, R.string.device_offline_error_message)
        }
    }

    /**
     * The outer coroutine only calls downloadSubPortfolio, which posts Loading and starts its own
     * inner launch for the request.
     */
    fun reload() {
        launch {
            downloadSubPortfolio()
        }
    }

    fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String) {
        subPortfolioData.value = Loading(R.string.sub_portfolio_call_placed_progress_message)
        launch {
            when (val result = subPortfolioUseCase.uploadSubPortfolioCalledCustomers(id, calledAt)) {
                is Either.Right -> {
                    // Setting the flag makes the next reloadSubPortfolio refetch; meanwhile only
                    // the single updated case is published, not the whole list.
                    userDataStorage.shouldReloadSubPortfolio = true
                    subPortfolioData.value = UpdateCallPlaced(result.value)
                }
                is Either.Left -> handleError(result.value)
            }
        }
    }
}
