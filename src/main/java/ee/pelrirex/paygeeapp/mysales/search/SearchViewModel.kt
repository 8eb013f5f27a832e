/*
 * Runs a customer search screen. Queries of at least three characters go to the use case, which
 * searches locally or locally plus remotely; results or errors are pushed into LiveData fields
 * that the view observes. Clicking a result looks up the customer and then either opens that
 * customer's existing sale or starts a new one. Each path sets the loading flag before it launches
 * a coroutine, and every result handler clears it again.
 */
package ee.pelrirex.paygeeapp.mysales.search

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerSearchResult
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.InternalServer
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.mysales.SearchUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchViewModel(
    val useCase: SearchUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    companion object {
        const val REMOTE_SEARCH_LIMIT = 50
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Result.Error>()
    val searchResultsLiveData = MutableLiveData<List<CustomerSearchResult>>()
    val showRemoteSearchBarLiveData = MutableLiveData<Unit>()
    val showEmptyResultsLiveData = MutableLiveData<Boolean>()
    val showTooManySearchResultsLiveData = MutableLiveData<Boolean>()
    val openExistingSale = MutableLiveData<Pair<Customer, LocalSalesCaseId>>()
    val createNewSale = MutableLiveData<Customer>()

    private var searchResults: List<CustomerSearchResult> = emptyList()
    /**
     * Only search sets this to true and nothing here sets it back, so after the first full search
     * every later searchOnlyLocally call is also routed through search.
     */
    private var alwaysSearchRemotely = false

    fun getLoggedInContractor(): ContractorId = useCase.getLoggedInContractor()

    fun searchOnlyLocally(query: String) = doOnQueryLengthChecked(
        query,
        ifSuccess = {
            if (alwaysSearchRemotely) {
                search(query)
            } else {
                loadingLiveData.value = true
                launch {
                    useCase.searchOnlyLocally(query).fold(::handleError, ::handleSuccess)
                }
            }
        },
        ifError = ::handleShortQueryError
    )

    fun search(query: String) = doOnQueryLengthChecked(
        query,
        ifSuccess = {
            alwaysSearchRemotely = true
            loadingLiveData.value = true
            launch {
                useCase.search(query).fold(::handleError, ::handleSuccess)
            }
        },
        ifError = ::handleShortQueryError
    )

    fun handleSearchResultClick(customerSearchResult: CustomerSearchResult) {
        // When the use case declines the click, nothing happens: the loading flag is not raised
        // and no lookup runs.
        if (!useCase.shouldOpenSale(customerSearchResult)) return
        loadingLiveData.value = true
        when {
            // Remote results are resolved by their remoteId over the network, and local ones by
            // their localId. Both paths end in handleCustomerRetrieved or handleError.
            customerSearchResult.isRemote -> fetchCustomerFromNetwork(customerSearchResult)
            else -> getCustomerLocally(customerSearchResult)
        }
    }

    private fun getCustomerLocally(customerSearchResult: CustomerSearchResult) {
        launch {
            useCase.associateLocalCustomerWithSale(customerSearchResult.localId)
                .fold(::handleError, ::handleCustomerRetrieved)
        }
    }

    private fun fetchCustomerFromNetwork(customerSearchResult: CustomerSearchResult) {
        launch {
            useCase.fetchCustomerInfoFromNetwork(customerSearchResult.remoteId)
                .fold(::handleError, ::handleCustomerRetrieved)
        }
    }

    private fun handleCustomerRetrieved(retrievedData: Pair<Customer, LocalSalesCaseId>) {
        loadingLiveData.value = false
        // A sale id equal to the invalid sentinel means the customer has no existing sale, so only
        // the customer is emitted to start a new sale.
        if (retrievedData.second == LocalSalesCaseId.invalid()) {
            createNewSale.value = retrievedData.first
        } else {
            openExistingSale.value = retrievedData
        }
    }

    // Queries shorter than three characters are rejected
    private fun doOnQueryLengthChecked(query: String, ifSuccess: () -> Unit, ifError: () -> Unit) {
        if (query.length >= 3) {
            ifSuccess()
        } else {
            ifError()
        }
    }

    @VisibleForTesting
    internal fun handleSuccess(results: List<CustomerSearchResult>) {
        loadingLiveData.value = false
        searchResults = results
        // For an empty list, only the empty flag is set, so searchResultsLiveData still holds the
        // previous non-empty results for the view.
        if (results.isEmpty()) {
            showEmptyResultsLiveData.value = true
        } else {
            searchResultsLiveData.value = searchResults
            showRemoteSearchBarLiveData.value = Unit
            // Only remote results count toward the limit. For example, 50 remote plus 10 local
            // results gives true, while 49 remote plus 30 local gives false.
            showTooManySearchResultsLiveData.value = hasTooManySearchResults()
            showEmptyResultsLiveData.value = false
        }
    }

    private fun hasTooManySearchResults() =
        searchResults.filter { it.isRemote }.size >= REMOTE_SEARCH_LIMIT

    @VisibleForTesting
    internal fun handleError(error: ErrorReason) {
        loadingLiveData.value = false
        // Network and server failures get their own messages, and every other ErrorReason falls
        // back to the generic one.
        val messageId = when (error) {
            is DeviceNetwork -> R.string.device_offline_error_message
            is InternalServer -> R.string.server_problem_error
            else -> R.string.generic_error
        }
        errorLiveData.value = Result.Error.GenericError(messageId = messageId)
    }

    @VisibleForTesting
    internal fun handleShortQueryError() {
        // A query that is too short never reaches the use case. Loading is still cleared here,
        // which also ends any spinner a previous query left running.
        loadingLiveData.value = false
        errorLiveData.value = Result.Error.UserError(R.string.search_query_too_short)
    }
}
