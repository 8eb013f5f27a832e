/*
 * Holds the customer ids of one location group and loads their loan workout follow-ups into
 * LiveData. The fetch reads whatever ids are stored when it runs, so setRemoteCustomerIds must
 * come first; with none stored it queries an empty list. Marking a case as called shows Loading,
 * then refetches.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.launch

class GroupedFollowUpsViewModel(
    private val useCase: PortfolioHealthUseCase
) : BaseViewModel() {

    val groupedFollowUpStateLiveData = MutableLiveData<GroupedFollowUpsState>()
    /**
     * Ids are copied in, so later changes to the caller's list do not alter the query.
     */
    private val remoteCustomerIds = mutableListOf<RemoteCustomerId>()

    fun getFollowUpsData() {
        groupedFollowUpStateLiveData.value = GroupedFollowUpsState.Loading
        launch {
            groupedFollowUpStateLiveData.value = GroupedFollowUpsState.GroupedFollowUpData(
                useCase.getLoanWorkoutCasesByRemoteCustomerIds(remoteCustomerIds)
            )
        }
    }

    fun setRemoteCustomerIds(customerIds: List<RemoteCustomerId>) {
        remoteCustomerIds.clear()
        remoteCustomerIds.addAll(customerIds)
    }

    fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String) {
        groupedFollowUpStateLiveData.value = GroupedFollowUpsState.Loading
        launch {
            useCase.markAsCalled(id, calledAt)
            // The refetch starts only after markAsCalled completes, and it replaces Loading with
            // fresh data.
            getFollowUpsData()
        }
    }
}
