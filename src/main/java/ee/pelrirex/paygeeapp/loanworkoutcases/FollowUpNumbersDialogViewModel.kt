/*
 * Forwards a mark-as-called request to MarkAsCalledUsCase inside the inherited launch, so the
 * dialog can dismiss without waiting for the result.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.portfoliohealth.MarkAsCalledUsCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.launch

class FollowUpNumbersDialogViewModel(private val useCase: MarkAsCalledUsCase) : BaseViewModel() {

    fun markAsCalled(
        id: LoanWorkoutCaseId,
        calledAt: String
    ) {
        launch {
            useCase.markAsCalled(id, calledAt)
        }
    }
}
