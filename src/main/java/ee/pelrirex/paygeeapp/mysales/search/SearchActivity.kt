/*
 * Customer search screen: text typed into the SearchView is kept in searchQuery, submitting runs a
 * local-only search, and the remote bar or online button runs a full search with the same query
 * through SearchViewModel. Results come back through the view model's LiveData streams, which the
 * activity observes to toggle the progress bar, show error snackbars, fill SearchAdapter, relabel
 * the remote bar and navigate. A tapped result is passed to the view model, whose openExistingSale
 * and createNewSale streams lead to the sales flow or customer profile. Searches and outcomes are
 * reported to Tracker, always with searchQuery as the query.
 */
package ee.pelrirex.paygeeapp.mysales.search

import android.app.SearchManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.customerprofile.launchCustomerProfileActivity
import ee.pelrirex.paygeeapp.databinding.SearchActivityBinding
import ee.pelrirex.paygeeapp.mysales.LinearLayoutManagerWrapper
import ee.pelrirex.paygeeapp.salesflow.launchSalesFlowActivity
import ee.pelrirex.paygeeapp.util.getThemeColor
import ee.pelrirex.paygeeapp.util.hideKeyboard
import ee.pelrirex.paygeeapp.util.showKeyboard
import ee.pelrirex.paygeeapp.util.Tracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SearchActivity : BaseActivity() {

    private lateinit var binding: SearchActivityBinding
    internal val viewModel: SearchViewModel by viewModel()
    private val tracker: Tracker by inject()
    /**
     * Built lazily, so the adapter and the logged-in contractor it receives are first read when
     * setupSearch attaches it to the RecyclerView.
     */
    private val searchAdapter: SearchAdapter by lazy {
        SearchAdapter(tracker, viewModel.getLoggedInContractor()) { searchResult ->
            viewModel.handleSearchResultClick(searchResult)
        }
    }

    /**
     * Latest text from onQueryTextChange. Local search, remote search and every tracker call read
     * this field rather than the SearchView, and the close button resets it to an empty string.
     */
    private var searchQuery: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            searchBackButton.setOnClickListener { finish() }
            remoteSearchBar.setOnClickListener { searchRemotely() }
            searchOnlineButton.setOnClickListener { searchRemotely() }
        }
        setupSearch()
        setupObservers()
        setProgressBarTintColor()
        tracker.trackSearchOpened()
    }

    private fun showErrorSnackbar(@StringRes messageid: Int) {
        Snackbar.make(
            binding.searchContainerLayout,
            getString(messageid),
            Snackbar.LENGTH_SHORT
        ).apply {
            view.setBackgroundColor(ContextCompat.getColor(this@SearchActivity, R.color.text_input_layout_error))
        }.show()
    }

    private fun setupObservers() {
        viewModel.loadingLiveData.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.contentLayout.visibility = if (loading) View.GONE else View.VISIBLE
        }

        viewModel.errorLiveData.observe(this) { error ->
            when (error) {
                is Result.Error.GenericError -> {
                    // A GenericError may carry no message id, in which case the generic error text
                    // is shown.
                    showErrorSnackbar(error.messageId ?: R.string.generic_error)
                    tracker.trackSearchError(searchQuery)
                }
                is Result.Error.UserError -> {
                    showErrorSnackbar(error.messageId)
                    tracker.trackSearchQueryTooShort(searchQuery)
                }
            }
        }

        viewModel.searchResultsLiveData.observe(this) {
            searchAdapter.updateList(it)
            // Results are split by isRemote for tracking; for example, three local and two remote
            // results give localResults = 3 and remoteResults = 2.
            tracker.trackSearchResults(query = searchQuery, localResults = it.count { !it.isRemote }, remoteResults = it.count { it.isRemote })
        }
        // The emitted value is ignored: any emission shows the bar, and only clearResults hides it
        // again.
        viewModel.showRemoteSearchBarLiveData.observe(this) { binding.remoteSearchBar.visibility = View.VISIBLE }
        viewModel.showEmptyResultsLiveData.observe(this) { showEmptyResultsMessage(it) }

        viewModel.showTooManySearchResultsLiveData.observe(this) { showTooManyResults ->
            val resourceId = if (showTooManyResults) {
                tracker.trackSearchLimitReached(searchQuery)
                R.string.search_results_limit
            } else R.string.online_search_bar_text
            binding.searchOnlineBarLabelTextView.text = getString(resourceId)
        }

        // LEAD, APPLIED and APPROVED customers resume their sales case by its local id, ACTIVE
        // customers open their profile by remote id, and any other state does nothing.
        viewModel.openExistingSale.observe(this) { (customer, activeSalesCaseId) ->
            when (customer.state) {
                CustomerState.LEAD, CustomerState.APPLIED, CustomerState.APPROVED ->
                    launchSalesFlowActivity(localSalesCaseId = activeSalesCaseId)
                CustomerState.ACTIVE -> launchCustomerProfileActivity(customer.remoteId)
                else -> { /* no-op */ }
            }
        }

        viewModel.createNewSale.observe(this) { customer ->
            launchSalesFlowActivity(localCustomerId = customer.localId)
        }
    }

    private fun searchRemotely() {
        hideKeyboard()
        viewModel.search(searchQuery)
        tracker.trackRemoteSearch(query = searchQuery)
    }

    private fun setupSearch() {
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        with(binding.searchView) {
            isIconified = false
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            imeOptions = EditorInfo.IME_ACTION_SEARCH

            setOnQueryTextListener(
                object : SearchView.OnQueryTextListener {
                    // The submitted query argument is not used; the search runs on searchQuery as
                    // last set by onQueryTextChange.
                    override fun onQueryTextSubmit(query: String): Boolean {
                        searchFor(searchQuery)
                        return true
                    }

                    override fun onQueryTextChange(newText: String): Boolean {
                        searchQuery = newText
                        return true
                    }
                }
            )

            // Replaces the close button's click handling: results are cleared and the query is
            // emptied with submit set to false, so no search is started.
            findViewById<ImageView>(R.id.search_close_btn).setOnClickListener {
                clearResults()
                searchQuery = ""
                binding.searchView.setQuery(searchQuery, false)
            }

            requestFocus()
            context.showKeyboard(this)
        }

        with(binding.searchResultsRecyclerview) {
            adapter = searchAdapter
            this.layoutManager = LinearLayoutManagerWrapper(this@SearchActivity)
        }
    }

    /**
     * The list is hidden after showEmptyResultsMessage(false), because that call makes the list
     * visible.
     */
    private fun clearResults() {
        showEmptyResultsMessage(false)
        searchAdapter.updateList(emptyList())
        binding.searchResultsRecyclerview.visibility = View.GONE
        binding.remoteSearchBar.visibility = View.GONE
    }

    private fun setProgressBarTintColor() {
        // SRC_IN tints the indeterminate spinner with the theme's colorPrimary.
        binding.progressBar.indeterminateDrawable.setColorFilter(
            getThemeColor(R.attr.colorPrimary),
            PorterDuff.Mode.SRC_IN
        )
    }

    /**
     * Searches only local data; results from the server need searchRemotely.
     */
    private fun searchFor(query: String) {
        hideKeyboard()
        viewModel.searchOnlyLocally(query)
        tracker.trackSearch(query)
    }

    /**
     * Called before each search so the keyboard does not cover the results.
     */
    private fun hideKeyboard() {
        with(binding) {
            searchView.clearFocus()
            searchView.context.hideKeyboard(searchView)
        }
    }

    private fun showEmptyResultsMessage(show: Boolean) {
        if (show) {
            with(binding) {
                // The message is filled from the SearchView's current text, not from searchQuery.
                emptyResultsTextview.text = String.format(getString(R.string.search_no_results), searchView.query.toString())
            }
        }
        // The empty-results layout and the result list are never visible together.
        binding.emptyResultsLayout.visibility = if (show) View.VISIBLE else View.GONE
        binding.searchResultsRecyclerview.visibility = if (show) View.GONE else View.VISIBLE
    }
}
