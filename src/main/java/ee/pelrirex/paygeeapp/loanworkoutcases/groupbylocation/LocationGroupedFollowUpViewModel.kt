/*
 * Loads follow-ups grouped by location for the location list. getGroupedCustomersState posts the
 * UiState Loading object first, then replaces it with SetCustomersData once the use case returns.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.portfoliohealth.GroupedByLocationUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.launch

class LocationGroupedFollowUpViewModel(
    private val groupedByLocationUseCase: GroupedByLocationUseCase
) : BaseViewModel() {

    val groupedCustomersStateLiveData = MutableLiveData<UiState>()

    fun getGroupedCustomersState() {
        // This is set synchronously, so observers see loading before the coroutine starts.
        groupedCustomersStateLiveData.value = Loading

        launch {
            val groupedCustomers = groupedByLocationUseCase.getFollowUpsGroupedByLocation()
            groupedCustomersStateLiveData.value = SetCustomersData(groupedCustomers)
        }
    }
}
