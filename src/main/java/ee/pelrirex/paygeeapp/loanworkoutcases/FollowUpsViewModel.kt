/*
 * Holds the state of a follow-ups list screen and its filter sheet, keeping one FilterSettings
 * value in memory that the sorting, filter, search and clear calls each replace with a copy. Saved
 * sorting and filters come from the use case and are written back only when the filtered list or a
 * search result is shown; dismissFilter reloads them. Each list load posts Loading or a
 * SetFollowUpData with counts, a health colour and a sorting label to
 * followUpsScreenStateLiveData. Filter changes post a preview to filterStateLiveData with how many
 * follow-ups the current picks would match.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import androidx.lifecycle.MutableLiveData

import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.portfoliohealth.FilterSettings
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.getPortfolioHealthUiStatus

import kotlinx.coroutines.launch

class FollowUpsViewModel(
    private val useCase: PortfolioHealthUseCase,
    private val userDataStorage: UserDataStorage,
) : BaseViewModel() {
    /**
     * Emits the stored contractor id when showPortfolioHealthStatus is called.
     */
    val showPortfolioHealthStats = MutableLiveData<ContractorId>()

    /**
     * Carries Loading while data is fetched and SetFollowUpData once the list is built.
     */
    val followUpsScreenStateLiveData = MutableLiveData<LoanWorkoutCaseScreenState>()
    /**
     * Preview for the filter sheet: SetFilterSetting with a match count, or Empty when nothing
     * matches.
     */
    val filterStateLiveData = MutableLiveData<FilterState>()
    /**
     * Gets the search query when a filtered or searched list comes back empty, and null otherwise,
     * so observers can hide the message again.
     */
    val showEmptySearchResultsLiveData = MutableLiveData<String>()

    /**
     * Working sorting, filters, search query and count; every change replaces it with a copy, and
     * only sorting and filters are persisted.
     */
    private var currentFilterSettings = FilterSettings()

    fun getPortfolioHealthStatus() {
        // Loading is posted before the coroutine starts. Saved settings are then read so the list
        // uses the persisted sorting and filters, while searchQuery keeps its in-memory value.
        followUpsScreenStateLiveData.value = Loading
        launch {
            getSavedFilterSettings()
            val followUpsList = useCase.getFilteredFollowUps(currentFilterSettings)
            // followUpsAmount keeps the count of the list just loaded, and later copies of
            // currentFilterSettings carry it along.
            currentFilterSettings = currentFilterSettings.copy(followUpsAmount = followUpsList.size)
            // An empty list gives NoCustomers rather than SetAmount(0), while three cases give
            // SetAmount(3). filterAmount counts active filters, so one quality and one lock filter
            // give 2.
            followUpsScreenStateLiveData.value =
                SetFollowUpData(
                    customerAmount = if (followUpsList.isEmpty()) CustomerAmount.NoCustomers else CustomerAmount.SetAmount(
                        followUpsList.size
                    ),
                    portfolioHealthStatusColor = getPortfolioHealthUiStatus(
                        phLevel = useCase.getPortfolioHealth().level
                    ).levelColorId,
                    followUps = followUpsList,
                    sortingStringResId = getSortingStringResId(currentFilterSettings.sorting),
                    filterAmount = currentFilterSettings.followUpFilters.size,
                )
            // Refreshes the filter sheet preview against the same settings.
            showSelectedFilterSettings()
        }
    }

    /**
     * Loads saved sorting and filters and posts the preview without touching the list state.
     */
    fun initFilterSettings() {
        launch {
            getSavedFilterSettings()
            showSelectedFilterSettings()
        }
    }

    /**
     * Only sorting and filters are overwritten; searchQuery and followUpsAmount keep their
     * in-memory values.
     */
    private suspend fun getSavedFilterSettings() {
        currentFilterSettings = currentFilterSettings.copy(
            sorting = useCase.getSortingType(),
            followUpFilters = useCase.getFollowUpsFilters(),
        )
    }

    /**
     * Drops unsaved picks by putting back the saved sorting and filters. copy leaves searchQuery
     * and followUpsAmount as they were.
     */
    fun dismissFilter() {
        launch {
            getSavedFilterSettings()
        }
    }

    fun clearAll() {
        launch {
            // Resets to A-to-Z sorting with no filters, and followUpsAmount takes the size of all
            // loan workout cases rather than of a filtered list. Nothing is saved here, so the
            // reset reaches storage only through showFilteredFollowUps or searchFor.
            currentFilterSettings = currentFilterSettings.copy(
                sorting = FollowUpsSorting.CustomerNameFromAtoZ(),
                followUpFilters = emptySet(),
                followUpsAmount = useCase.getLoanWorkoutCases().size
            )
            // The preview count runs the reset settings through getFilteredFollowUps, so a search
            // query that is still set can make it smaller than the full case count.
            filterStateLiveData.value = FilterState.SetFilterSetting(
                settings = FilterSettings(
                    sorting = FollowUpsSorting.CustomerNameFromAtoZ(),
                    followUpFilters = mutableSetOf(),
                    followUpsAmount = useCase.getFilteredFollowUps(currentFilterSettings).size
                )
            )
            // Posts another preview from currentFilterSettings after the one above, giving Empty
            // when no follow-up matches.
            showSelectedFilterSettings()
        }
    }

    /**
     * Persists filters and sorting before loading, so a later getSavedFilterSettings returns these
     * picks, then loads and posts the filtered list.
     */
    fun showFilteredFollowUps() {
        launch {
            useCase.saveFollowUpsFilters(currentFilterSettings.followUpFilters)
            useCase.saveSortingType(currentFilterSettings.sorting)
            val filteredFollowUps = useCase.getFilteredFollowUps(currentFilterSettings)
            // An empty result gives SetAmount(0) here, not NoCustomers as in
            // getPortfolioHealthStatus.
            followUpsScreenStateLiveData.value =
                SetFollowUpData(
                    customerAmount = CustomerAmount.SetAmount(filteredFollowUps.size),
                    portfolioHealthStatusColor = getPortfolioHealthUiStatus(
                        phLevel = useCase.getPortfolioHealth().level
                    ).levelColorId,
                    followUps = filteredFollowUps,
                    sortingStringResId = getSortingStringResId(currentFilterSettings.sorting),
                    filterAmount = currentFilterSettings.followUpFilters.size,
                )
            // The query text is posted only when nothing matched; a query of "Ann" with no hits
            // posts "Ann".
            showEmptySearchResultsLiveData.value =
                if (filteredFollowUps.isEmpty()) currentFilterSettings.searchQuery else null
        }
    }

    fun searchFor(query: String) {
        // The query is stored before the coroutine starts, so later reloads and filter previews
        // keep filtering by it. The rest follows showFilteredFollowUps, including saving the
        // current sorting and filters.
        currentFilterSettings = currentFilterSettings.copy(searchQuery = query)
        launch {
            useCase.saveFollowUpsFilters(currentFilterSettings.followUpFilters)
            useCase.saveSortingType(currentFilterSettings.sorting)
            val filteredFollowUps = useCase.getFilteredFollowUps(currentFilterSettings)
            followUpsScreenStateLiveData.value =
                SetFollowUpData(
                    customerAmount = CustomerAmount.SetAmount(filteredFollowUps.size),
                    portfolioHealthStatusColor = getPortfolioHealthUiStatus(
                        phLevel = useCase.getPortfolioHealth().level
                    ).levelColorId,
                    followUps = filteredFollowUps,
                    sortingStringResId = getSortingStringResId(currentFilterSettings.sorting),
                    filterAmount = currentFilterSettings.followUpFilters.size,
                )
            showEmptySearchResultsLiveData.value =
                if (filteredFollowUps.isEmpty()) currentFilterSettings.searchQuery else null
        }
    }

    /**
     * Starts its own coroutine, so the caller resumes before the preview is posted.
     * followUpsAmount in the preview is the size of the list filtered by the current settings,
     * search query included.
     */
    suspend fun showSelectedFilterSettings() {
        launch {
            val filteredFollowUps = useCase.getFilteredFollowUps(currentFilterSettings)
            filterStateLiveData.value =
                if (filteredFollowUps.isNotEmpty()) {
                    FilterState.SetFilterSetting(
                        settings = FilterSettings(
                            sorting = currentFilterSettings.sorting,
                            followUpFilters = currentFilterSettings.followUpFilters,
                            followUpsAmount = filteredFollowUps.size
                        )
                    )
                } else {
                    // Empty carries no settings, so the sheet gets no sorting or filters when the
                    // picks match nothing.
                    FilterState.Empty
                }
        }
    }

    /**
     * Refreshes portfolio health through the use case, then reloads the list through
     * getPortfolioHealthStatus, which posts Loading again.
     */
    fun reload() {
        followUpsScreenStateLiveData.value = Loading
        launch {
            useCase.updatePortfolioHealth()
            getPortfolioHealthStatus()
        }
    }

    /**
     * Marks the case as called with the given calledAt text, then reloads the whole list so the
     * change shows.
     */
    fun markAsCalled(id: LoanWorkoutCaseId, calledAt: String) {
        followUpsScreenStateLiveData.value = Loading
        launch {
            useCase.markAsCalled(id, calledAt)
            getPortfolioHealthStatus()
        }
    }

    /**
     * Reads the contractor id from userDataStorage directly; no coroutine is started.
     */
    fun showPortfolioHealthStatus() {
        showPortfolioHealthStats.value = userDataStorage.contractorId
    }

    /**
     * Maps the checked radio button to a sorting, with any unknown id falling back to
     * CustomerNameFromAtoZ. The choice stays in memory until showFilteredFollowUps or searchFor
     * saves it.
     */
    fun selectSorting(checkedResId: Int) {
        currentFilterSettings = currentFilterSettings.copy(
            sorting = when (checkedResId) {
                R.id.nameAscendingRadioButton -> FollowUpsSorting.CustomerNameFromZtoA()
                R.id.nameDescendingRadioButton -> FollowUpsSorting.CustomerNameFromAtoZ()
                R.id.lowestQualityCustomerCatchUpRadioButton -> FollowUpsSorting.LowestCatchUpToBecomeQuality()
                R.id.highestQualityCustomerCatchUpRadioButton -> FollowUpsSorting.HighestCatchUpToBecomeQuality()
                R.id.lowestClearUnpaidDaysCatchUpRadioButton -> FollowUpsSorting.LowestCatchUpToClearUnpaidDays()
                R.id.highestClearUnpaidDaysCatchUpRadioButton -> FollowUpsSorting.HighestCatchUpToClearUnpaidDays()
                else -> FollowUpsSorting.CustomerNameFromAtoZ()
            }
        )
        launch {
            showSelectedFilterSettings()
        }
    }

    /**
     * A checked chip replaces the previous quality-status filter, and any other id, such as no
     * chip checked, removes it.
     */
    fun selectQualityStatus(checkedResId: Int) {
        toggleFilter(
            when (checkedResId) {
                R.id.nonQualityChip -> FollowUpFilter.QualityStatus.NonQuality
                R.id.almostNonQualityChip -> FollowUpFilter.QualityStatus.AlmostNonQuality
                else -> null
            }
        )
    }

    /**
     * Locked and Unlocked replace each other, so only one lock filter is in the set.
     */
    fun selectLockStatus(checkedResId: Int) {
        toggleFilter(
            when (checkedResId) {
                R.id.lockedChip -> FollowUpFilter.LockStatus.Locked
                R.id.unlockedChip -> FollowUpFilter.LockStatus.Unlocked
                else -> null
            }
        )
    }

    /**
     * Keeps one follow-up action filter; an unknown id removes the current one.
     */
    fun selectFollowUpAction(checkedResId: Int) {
        toggleFilter(
            when (checkedResId) {
                R.id.calledChip -> FollowUpFilter.FollowUpAction.Called
                R.id.notCalledChip -> FollowUpFilter.FollowUpAction.NotCalled
                R.id.reportCompletedChip -> FollowUpFilter.FollowUpAction.ReportCompleted
                else -> null
            }
        )
    }

    /**
     * Unchecking passes null, which removes MissedFirstPayment from the set.
     */
    fun selectMissedFirstPayment(isChecked: Boolean) {
        toggleFilter(
            if (isChecked) FollowUpFilter.MissedFirstPayment else null
        )
    }

    // Replaces any filter of type T with newFilter, or just removes it when newFilter is null
    private inline fun <reified T : FollowUpFilter> toggleFilter(newFilter: T?) {
        // toMutableSet builds a new set, so the set held by the previous settings is left
        // unchanged.
        currentFilterSettings = currentFilterSettings.copy(
            followUpFilters = currentFilterSettings.followUpFilters
                .toMutableSet()
                .apply {
                    // Reified T lets the is check run on the runtime type; with {NonQuality,
                    // Locked} and newFilter Unlocked, Locked is dropped and the result is
                    // {NonQuality, Unlocked}.
                    removeIf { it is T }
                    if (newFilter != null) {
                        add(newFilter)
                    }
                }
        )
        launch {
            showSelectedFilterSettings()
        }
    }

    /**
     * Turns the sorting into the label shown with the list, and any other subtype gets the A-to-Z
     * label.
     */
    private fun getSortingStringResId(sorting: FollowUpsSorting) =
        when (sorting) {
            is FollowUpsSorting.CustomerNameFromAtoZ -> R.string.customer_name_a_z
            is FollowUpsSorting.CustomerNameFromZtoA -> R.string.customer_name_z_a
            is FollowUpsSorting.LowestCatchUpToBecomeQuality -> R.string.lowest_catch_up_to_quality_customer
            is FollowUpsSorting.HighestCatchUpToBecomeQuality -> R.string.highest_catch_up_to_quality_customer
            is FollowUpsSorting.LowestCatchUpToClearUnpaidDays -> R.string.lowest_catch_up_to_clear_unpaid_days
            is FollowUpsSorting.HighestCatchUpToClearUnpaidDays -> R.string.highest_catch_up_to_clear_unpaid_days
            else -> R.string.customer_name_a_z
        }
}
