/*
 * Lists follow-up customers with a portfolio health colour bar, a customer count, a filter badge,
 * a sort label and live search. State arrives from FollowUpsViewModel: Loading shows a progress
 * bar and disables sync, and SetFollowUpData fills the header and replaces the adapter's list.
 * Each change of search text goes to viewModel.searchFor, and a separate LiveData switches between
 * the list and an empty-results message. Adapter callbacks send mark-as-called to the view model
 * and open FollowUpNumbersDialog for call taps. Back presses first pop the filter fragment, then
 * close search, and only then leave the screen.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.content.Context
import android.content.Intent
import android.app.SearchManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.fragment.app.commit
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.FollowUpsActivityBinding
import ee.pelrirex.paygeeapp.followupdetail.launchFollowUpDetailActivity
import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.launchLocationGroupedFollowUpActivity
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.hideKeyboard
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showKeyboard
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Starts the screen with a plain Intent that carries no extras.
 */
internal fun Context.launchFollowUpsActivity() {
    startActivity(Intent(this, FollowUpsActivity::class.java))
}

class FollowUpsActivity : BaseActivity() {
    private lateinit var binding: FollowUpsActivityBinding
    internal val viewModel: FollowUpsViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    private val tracker: Tracker by inject()
    /**
     * The second lambda records a call directly. The third opens the numbers dialog, reducing each
     * phone entry to its number string.
     */
    private val followUpsAdapter: FollowUpsAdapter by lazy {
        FollowUpsAdapter(
            imageLoader,
            { loanWorkoutCaseId, calledAt ->
                viewModel.markAsCalled(loanWorkoutCaseId, calledAt)
            },
            { loanWorkoutData ->
                FollowUpNumbersDialog.newInstance(
                    loanWorkoutData.customerName,
                    loanWorkoutData.phoneNumbers.map { it.phoneNumber },
                    loanWorkoutData.loanWorkoutCaseId
                )
                    .show(supportFragmentManager, FollowUpNumbersDialog.TAG)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FollowUpsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, getString(R.string.follow_ups_title))
        binding.followUpCustomersList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.followUpCustomersList.adapter = followUpsAdapter
        // Sets a starting label before any state arrives; setFollowUpData overwrites it with the
        // sort order from the view model.
        showSortingType(getString(R.string.customer_name_a_z))
        binding.groupByLocationCard.setOnClickListener {
            tracker.trackOpenLocationGroupsClicked()
            launchLocationGroupedFollowUpActivity()
        }
        setupSearch()
        // The when has no else branch, so any other state type is ignored here.
        viewModel.followUpsScreenStateLiveData.observe(this) { state ->
            when {
                state == Loading -> setScreenLoading()
                state is SetFollowUpData -> setFollowUpData(state)
            }
        }
        // Each emission opens a new stats dialog for the emitted contractor id.
        viewModel.showPortfolioHealthStats.observe(this) { contractorId ->
            PortfolioHealthStatsDialog.newInstance(contractorId)
                .show(supportFragmentManager, PortfolioHealthStatsDialog.TAG)
        }
        // Must be set before the RecyclerView creates holders, because the adapter hands this
        // listener to each holder only when it is created. This assignment runs in onCreate,
        // before the first layout.
        followUpsAdapter.itemClickListener = { item ->
            launchFollowUpDetailActivity(item)
        }
    }

    private fun setupSearch() {
        // A null query means results exist and the list is shown. A non-null query hides the list
        // and shows the message with that query filled in.
        viewModel.showEmptySearchResultsLiveData.observe(this) { searchQuery ->
            binding.emptyResultsTextview.text = getString(R.string.search_no_results, searchQuery)
            binding.emptyResultsLayout.visibility = searchQuery?.let { View.VISIBLE } ?: View.GONE
            binding.followUpCustomersList.visibility = searchQuery?.let { View.GONE } ?: View.VISIBLE
        }

        binding.searchToolbar.searchBackButton.setOnClickListener {
            clearSearch()
            closeSearch()
        }

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        binding.searchToolbar.searchView.apply {
            // Keeps the search view expanded instead of collapsing it to an icon.
            isIconified = false
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            imeOptions = EditorInfo.IME_ACTION_SEARCH

            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting only tracks the query and hides the keyboard, since filtering has
                // already happened on every text change.
                override fun onQueryTextSubmit(query: String): Boolean {
                    trackSearchQuery(query)
                    hideKeyboard()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    searchFor(newText)
                    return true
                }
            })
        }

        // Overrides the built-in close button so it only clears the text; clearing fires
        // onQueryTextChange with an empty string, which resets the search.
        binding.searchToolbar.searchView.findViewById<ImageView>(R.id.search_close_btn)
            .apply {
                setOnClickListener {
                    binding.searchToolbar.searchView.setQuery("", false)
                }
            }

        currentFocus?.clearFocus()
    }

    /**
     * Tracks the query before wiping it, then calls searchFor("") directly so the view model
     * resets its filter.
     */
    private fun clearSearch() {
        binding.searchToolbar.searchView.apply {
            trackSearchQuery(binding.searchToolbar.searchView.query.toString())
            setQuery("", false)
        }

        searchFor("")
    }

    private fun closeSearch() {
        showSearchToolbar(false)
    }

    private fun searchFor(query: String) {
        viewModel.searchFor(query)
    }

    private fun hideKeyboard() {
        binding.searchToolbar.searchView.apply {
            clearFocus()
            context.hideKeyboard(this)
        }
    }

    /**
     * Builds the label from R.string.sorted_by, a space, and the sort name in bold.
     */
    private fun showSortingType(sortingType: String) =
        binding.sortingFollowUpsTextView.apply {
            val followUpsTitle = buildSpannedString {
                append(getString(R.string.sorted_by))
                append(" ")
                bold { append(sortingType) }
            }
            text = followUpsTitle
        }

    /**
     * Asks for the portfolio health status on every resume, including returns from the detail and
     * location screens.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getPortfolioHealthStatus()
    }

    private fun setScreenLoading() {
        binding.reloadFollowUpsProgressbar.visibility = View.VISIBLE
        binding.dataAvailableGroup.visibility = View.GONE
        // Forces onPrepareOptionsMenu to run again, which disables the sync item while the state
        // is Loading.
        invalidateOptionsMenu()
    }

    private fun setFollowUpData(data: SetFollowUpData) {
        // Rebuilds the menu so the sync item is enabled again once data has arrived.
        invalidateOptionsMenu()
        binding.reloadFollowUpsProgressbar.visibility = View.GONE
        binding.dataAvailableGroup.visibility = View.VISIBLE
        binding.phColorBarView.setBackgroundColor(
            ContextCompat.getColor(
                baseContext,
                data.portfolioHealthStatusColor
            )
        )
        // Keeps the colour bar hidden while the search toolbar is open, matching
        // showSearchToolbar.
        binding.phColorBarView.visibility = if (binding.searchToolbar.root.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        val hasCustomerAmount = data.customerAmount is CustomerAmount.SetAmount
        binding.followUpNumberTextView.visibility = if (hasCustomerAmount) View.VISIBLE else View.GONE
        binding.noFollowUpsTextView.visibility = if (hasCustomerAmount) View.GONE else View.VISIBLE
        // The repeated type check lets Kotlin smart-cast customerAmount so that amount can be
        // read.
        if (data.customerAmount is CustomerAmount.SetAmount) {
            binding.followUpNumberTextView.text = getString(
                R.string.follow_ups,
                data.customerAmount.amount
            )
        }

        // The listener is set again on each data state. The filter fragment replaces its container
        // and goes on the back stack, so onBackPressed pops it first.
        binding.filterContainerLayout.setOnClickListener {
            hideKeyboard()
            supportFragmentManager.commit {
                setCustomAnimations(
                    R.anim.slide_in_bottom,
                    R.anim.slide_out_top,
                    R.anim.slide_in_top,
                    R.anim.slide_out_bottom,
                )
                replace(R.id.followUpsFilterContainer, FollowUpsFilterFragment::class.java, null)
                addToBackStack(null)
            }
            tracker.trackPHFilterAndSortOpened()
        }

        // The badge shows the count of active filters only when it is positive: 2 shows "2", while
        // 0 hides the badge.
        if (data.filterAmount > 0) {
            binding.badgeNumberTextView.visibility = View.VISIBLE
            binding.badgeNumberTextView.text = data.filterAmount.toString()
        } else {
            binding.badgeNumberTextView.visibility = View.GONE
        }

        val sortingType = getString(data.sortingStringResId)
        showSortingType(sortingType)

        followUpsAdapter.updateList(data.followUps)
    }

    private fun showSearchToolbar(showSearchBar: Boolean) {
        binding.searchToolbar.root.visibility = if (showSearchBar) View.VISIBLE else View.GONE
        binding.fendavelToolbar.root.visibility = if (showSearchBar) View.GONE else View.VISIBLE
        binding.phColorBarView.visibility = if (showSearchBar) View.GONE else View.VISIBLE
    }

    private fun trackSearchQuery(query: String) {
        if (!query.isBlank()) {
            tracker.trackPortfolioHealthSearch(query)
        }
    }

    /**
     * Checks run in priority order: an open filter fragment, then an open search toolbar, then the
     * default back behaviour.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            binding.searchToolbar.root.visibility == View.VISIBLE -> {
                clearSearch()
                closeSearch()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_follow_ups, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call skips this step if the inflated menu has no sync item.
        menu.findItem(R.id.menu_sync)
            ?.isEnabled = viewModel.followUpsScreenStateLiveData.value != Loading
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (handleHome(item)) return true
        return when (item.itemId) {
            // reload returns Unit, so let { true } reports the item as handled.
            R.id.menu_sync -> viewModel.reload().let { true }
            R.id.menu_search -> {
                showKeyboard(binding.searchToolbar.searchView)
                showSearchToolbar(true)
                tracker.trackPortfolioHealthSearchOpened()
                // Returns the superclass result instead of true, after the search toolbar is
                // shown.
                super.onOptionsItemSelected(item)
            }
            R.id.menu_stats -> viewModel.showPortfolioHealthStatus().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
