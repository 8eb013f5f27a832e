/*
 * Loads, syncs and passivates leads through MyLeadsUseCase and publishes the outcome on
 * fragmentStateLiveData. Each of these actions first posts Loading, then in a launched coroutine
 * replaces it with LeadsError, Empty or Fetched. A successful passivation reloads the list and
 * signals refreshSaleLiveData. setNewSortingMechanism only stores the choice on the use case and
 * starts no load itself.
 */
package ee.pelrirex.paygeeapp.myleads

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.myleads.LeadData
import ee.pelrirex.domain.myleads.LeadsSortingMechanism
import ee.pelrirex.domain.myleads.MyLeadsUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.mysales.getErrorResourceId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class MyLeadsViewModel(
    private val useCase: MyLeadsUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main,
) : BaseViewModel(coroutineContext) {

    val fragmentStateLiveData = MutableLiveData<LeadsFragmentState>()

    /**
     * Emits Unit after a lead is made passive.
     */
    val refreshSaleLiveData: MutableLiveData<Unit> = MutableLiveData()

    fun setNewSortingMechanism(sortingMechanism: LeadsSortingMechanism) {
        useCase.sortingMechanism = sortingMechanism
    }

    fun loadLeads() {
        // Set synchronously, so the caller must be on the main thread.
        fragmentStateLiveData.value = Loading
        launch {
            // Errors map through handleError; a success carries the lead list with the sorting
            // used, mapped by getFragmentStateFromLeadList.
            val leadsFragmentState: LeadsFragmentState = useCase.getLeadsWithLocation().fold(
                ::handleError,
                ::getFragmentStateFromLeadList
            )
            fragmentStateLiveData.value = leadsFragmentState
        }
    }

    fun syncLeads() {
        fragmentStateLiveData.value = Loading
        launch {
            val leadsFragmentState: LeadsFragmentState = useCase.syncLeadsWithLocation().fold(
                ::handleError,
                ::getFragmentStateFromLeadList
            )
            fragmentStateLiveData.value = leadsFragmentState
        }
    }

    fun makeLeadPassive(localCustomerId: LocalCustomerId, remoteCustomerId: RemoteCustomerId) {
        // Loading is later replaced by the error, or by the states from loadLeads on success.
        fragmentStateLiveData.value = Loading
        launch {
            useCase.makeLeadPassive(localCustomerId, remoteCustomerId).fold(
                { error ->
                    fragmentStateLiveData.value = LeadsError(
                        Result.Error.GenericError(
                            error,
                            messageId = getErrorResourceId(error)
                        )
                    )
                },
                {
                    // loadLeads posts Loading again, then the reloaded list.
                    loadLeads()
                    refreshSaleLiveData.value = Unit
                }
            )
        }
    }

    private fun handleError(error: ErrorReason): LeadsError {
        return LeadsError(
            Result.Error.GenericError(
                reason = error,
                messageId = getErrorResourceId(error)
            )
        )
    }

    private fun getFragmentStateFromLeadList(
        leadFragmentData: Pair<List<LeadData>, LeadsSortingMechanism>
    ): LeadsFragmentState {
        val (leadList, sortingMechanism) = leadFragmentData
        // Matches against fresh instances, so this relies on the equality of those types; any
        // other mechanism gets the Z-to-A label.
        val sortingMechanismStringId: Int = when (sortingMechanism) {
            LeadsSortingMechanism.NewestFirst() -> R.string.newest_first
            LeadsSortingMechanism.OldestFirst() -> R.string.oldest_first
            LeadsSortingMechanism.NameFromAtoZ() -> R.string.customer_name_a_z
            else -> R.string.customer_name_z_a
        }
        // An empty list gives Empty, which carries no sorting label.
        return if (leadList.isEmpty()) {
            Empty
        } else {
            Fetched(leadList, sortingMechanismStringId)
        }
    }

}
