/*
 * Drives a filter and sort screen for follow-ups. Its state lives in a FollowUpsViewModel that it
 * shares with the host activity. The view model publishes a FilterState through LiveData, and the
 * observer turns it into the show button's label and enabled state, then re-checks the chips,
 * switch and radio buttons to match. User taps on those controls flow the other way, into the view
 * model's select methods, and each tap is also reported to the Tracker. Listeners are registered
 * in onViewCreated before initFilterSettings is called, and the binding is valid only between
 * onCreateView and onDestroyView.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import ee.pelrirex.domain.model.FollowUpFilter
import ee.pelrirex.domain.model.FollowUpsSorting
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.FollowUpsFilterFragmentBinding
import ee.pelrirex.paygeeapp.util.Tracker
import org.koin.android.ext.android.inject

class FollowUpsFilterFragment : Fragment() {

    /**
     * Held only while the view exists: set in onCreateView and cleared in onDestroyView so the
     * fragment does not keep the view hierarchy after it is torn down.
     */
    private var _binding: FollowUpsFilterFragmentBinding? = null
    /**
     * Non-null accessor for use between those two callbacks; reading it outside them throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this screen and any other fragment of the same activity see the
     * same filter state and selections.
     */
    private val followUpsViewModel: FollowUpsViewModel by activityViewModels()
    private val tracker: Tracker by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FollowUpsFilterFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner so deliveries stop when the view is destroyed, which keeps
        // binding usable inside the callback.
        followUpsViewModel.filterStateLiveData.observe(viewLifecycleOwner) { filterState ->
            when(filterState) {
                is FilterState.SetFilterSetting -> {
                    binding.showFollowUpsButton.isEnabled = true
                    // The count both picks the plural form and fills the format argument, so 1
                    // yields the singular text and 5 yields the plural text showing 5.
                    binding.showFollowUpsButton.text = resources.getQuantityString(
                        R.plurals.show_follow_ups,
                        filterState.settings.followUpsAmount,
                        filterState.settings.followUpsAmount
                    )
                    // Calling check on the groups and setting the switch fires the listeners
                    // registered below, so restoring the UI also calls the view model's select
                    // methods and the tracker.
                    updateFilterUI(filterState.settings.followUpFilters)
                    updateSortingUI(filterState.settings.sorting)
                }
                is FilterState.Empty -> {
                    // With nothing to show, the button is disabled and its text replaced; the
                    // chips, switch and sorting are left as they are.
                    binding.showFollowUpsButton.isEnabled = false
                    binding.showFollowUpsButton.text = resources.getString(R.string.no_follow_ups)
                }
            }


        }



        binding.closeFilter.setOnClickListener {
            followUpsViewModel.dismissFilter()
            // The view model is told first, then the screen is popped; the safe calls skip the pop
            // when the fragment has no activity.
            activity?.supportFragmentManager?.popBackStack()
            tracker.trackPHSortSelected("filter_closed")
        }


     binding.clearAllButton.setOnClickListener {
            followUpsViewModel.clearAll()
            tracker.trackPHSortSelected("filter_cleared")
        }


     binding.showFollowUpsButton.setOnClickListener {
            followUpsViewModel.showFilteredFollowUps()
            activity?.supportFragmentManager?.popBackStack()
         tracker.trackPHSortSelected("filter_show_follow_ups_selected")
        }



     // The checked id is passed unchanged to the view model, which interprets it; the when below
     // only chooses the analytics label, with unknown ids reported as the name-ascending event.
     binding.followUpSortingRadioGroup.setOnCheckedChangeListener { radioGroup, _ ->
         followUpsViewModel.selectSorting(radioGroup.checkedRadioButtonId)

         val eventToTrack = when(radioGroup.checkedRadioButtonId) {
             R.id.nameAscendingRadioButton -> {
                 "ascending_customer_name_selected"
             }
             R.id.nameDescendingRadioButton -> {
                 "descending_customer_name_selected"
             }
             R.id.lowestClearUnpaidDaysCatchUpRadioButton -> {
                 "descending_catch-up_to_clear_all_selected"
             }
             R.id.lowestQualityCustomerCatchUpRadioButton -> {
                 "ascending_catch-up_to_quality_selected"
             }
             R.id.highestQualityCustomerCatchUpRadioButton -> {
                 "descending_catch-up_to_quality_selected"
             }
             R.id.highestClearUnpaidDaysCatchUpRadioButton -> {
                 "ascending_catch-up_to_clear_all_selected"
             }
             else -> {
                 "ascending_customer_name_selected"
             }
         }
         tracker.trackPHSortSelected(eventToTrack)

        }

        setUpChipGroupListeners()

        // isChecked goes to the view model, while the tracked label is the same whichever way the
        // switch moves.
        binding.missedFirstPaymentSwitch.setOnCheckedChangeListener { _, isChecked ->
            followUpsViewModel.selectMissedFirstPayment(isChecked)
            tracker.trackPHFilterClicked("missed_first_payment_selected")
        }

        // Called last so that every listener and the observer are already in place when the view
        // model produces its first filter state.
        followUpsViewModel.initFilterSettings()
    }

    /**
     * Each group is read through checkedChipId; when no chip is checked that is View.NO_ID, which
     * reaches the else branch of each when, so an empty quality group is tracked as
     * quality_selected.
     */
    private fun setUpChipGroupListeners() {
        binding.qualityStatusChipGroup.setOnCheckedStateChangeListener { chipGroup, _ ->
            followUpsViewModel.selectQualityStatus(chipGroup.checkedChipId)
            val eventToTrack = when(chipGroup.checkedChipId) {
                R.id.almostNonQualityChip -> {
                    "almost_non_quality_selected"
                }
                R.id.nonQualityChip -> {
                    "non_quality_selected"
                }
                else -> {
                    "quality_selected"
                }
            }
            tracker.trackPHFilterClicked(eventToTrack)

        }

        binding.lockStatusChipGroup.setOnCheckedStateChangeListener { chipGroup, _ ->
            followUpsViewModel.selectLockStatus(chipGroup.checkedChipId)
            val eventToTrack = when(chipGroup.checkedChipId) {
                R.id.lockedChip -> {
                    "locked_selected"
                }
                R.id.unlockedChip -> {
                    "unlocked_selected"
                }
                else -> {""}
            }

            tracker.trackPHFilterClicked(eventToTrack)

        }

        binding.followUpActionsChipGroup.setOnCheckedStateChangeListener { chipGroup, _ ->
            followUpsViewModel.selectFollowUpAction(chipGroup.checkedChipId)

            val eventToTrack = when(chipGroup.checkedChipId) {
                R.id.notCalledChip -> {
                    "not_called_selected"
                }
                R.id.calledChip -> {
                    "called_selected"
                }
                R.id.reportCompletedChip -> {
                    "report_completed_selected"
                }
                else -> {""}
            }
            tracker.trackPHFilterClicked(eventToTrack)

        }
    }

    /**
     * Maps the sealed sorting type to the radio button to check; any other sorting falls back to
     * the same button as CustomerNameFromAtoZ.
     */
    private fun updateSortingUI(sorting: FollowUpsSorting) {
        binding.followUpSortingRadioGroup.check(when(sorting) {
            is FollowUpsSorting.CustomerNameFromAtoZ -> R.id.nameDescendingRadioButton
            is FollowUpsSorting.CustomerNameFromZtoA -> R.id.nameAscendingRadioButton
            is FollowUpsSorting.LowestCatchUpToBecomeQuality -> R.id.lowestQualityCustomerCatchUpRadioButton
            is FollowUpsSorting.HighestCatchUpToBecomeQuality -> R.id.highestQualityCustomerCatchUpRadioButton
            is FollowUpsSorting.LowestCatchUpToClearUnpaidDays -> R.id.lowestClearUnpaidDaysCatchUpRadioButton
            is FollowUpsSorting.HighestCatchUpToClearUnpaidDays -> R.id.highestClearUnpaidDaysCatchUpRadioButton
            else -> R.id.nameDescendingRadioButton
        })
    }

    /**
     * An empty set resets every control; otherwise each filter in the set checks its own control
     * in iteration order, and nothing is cleared first.
     */
    private fun updateFilterUI(followUpFilters: Set<FollowUpFilter>) {

        if (followUpFilters.isEmpty()) {
            binding.qualityStatusChipGroup.clearCheck()
            binding.lockStatusChipGroup.clearCheck()
            binding.followUpActionsChipGroup.clearCheck()
            binding.missedFirstPaymentSwitch.isChecked = false
        } else {
            followUpFilters.forEach { filter ->
                switchOnFilter(filter)
            }
        }
    }

    /**
     * Each filter type maps to exactly one chip or the switch; filter types not listed here change
     * nothing.
     */
    private fun switchOnFilter(filter: FollowUpFilter) {

        if (filter is FollowUpFilter.QualityStatus.NonQuality) {
            binding.qualityStatusChipGroup.check(R.id.nonQualityChip)
        } else if (filter is FollowUpFilter.QualityStatus.AlmostNonQuality) {
            binding.qualityStatusChipGroup.check(R.id.almostNonQualityChip)
        } else if (filter is FollowUpFilter.LockStatus.Locked) {
            binding.lockStatusChipGroup.check(R.id.lockedChip)
        } else if (filter is FollowUpFilter.LockStatus.Unlocked) {
            binding.lockStatusChipGroup.check(R.id.unlockedChip)
        } else if (filter is FollowUpFilter.FollowUpAction.NotCalled) {
            binding.followUpActionsChipGroup.check(R.id.notCalledChip)
        } else if (filter is FollowUpFilter.FollowUpAction.Called) {
            binding.followUpActionsChipGroup.check(R.id.calledChip)
        } else if (filter is FollowUpFilter.FollowUpAction.ReportCompleted) {
            binding.followUpActionsChipGroup.check(R.id.reportCompletedChip)
        } else if (filter is FollowUpFilter.MissedFirstPayment) {
            binding.missedFirstPaymentSwitch.isChecked = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view can be freed while the fragment itself may stay
        // on the back stack.
        _binding = null
    }
}
