/*
 * Shows a team's contractors, the team's portfolio-health level and a three-part health chart, all
 * driven by states the view model publishes. onViewCreated copies the chart layout's constraints,
 * sets up the list, links the filter chips to viewModel.getTeamContractors, asks for the ALL
 * filter, then observes fragmentStateLiveData. Each state switches view visibility and fills in
 * content: Fetched draws the health data, chart and list; Empty shows a message naming the filter;
 * Error opens a dialog. The options menu opens a stats dialog or clears the filter and syncs the
 * team. The binding can only be used between onCreateView and onDestroyView.
 */
package ee.pelrirex.paygeeapp.myteam

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Some
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.TeamData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.MyTeamFragmentBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.PortfolioHealthStatsDialog
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.getPortfolioHealthUiStatus
import ee.pelrirex.paygeeapp.util.showErrorDialog
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyTeamFragment : Fragment() {
    private val viewModel: MyTeamViewModel by viewModel()

    private var _binding: MyTeamFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so any view access must happen
     * while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Holds a copy of chartLayout's constraints made in onViewCreated; showChart edits the weights
     * on this copy and reapplies it, so the copy must exist before the first Fetched state
     * arrives.
     */
    private val applyConstraintSet = ConstraintSet()

    /**
     * The fragment keeps this adapter across view recreation because it is lazy; a row click
     * passes the contractor id on to launch that agent's follow-ups screen.
     */
    private val teamContractorsAdapter: MyTeamAdapter by lazy {
        MyTeamAdapter { contractorId ->
            requireActivity().launchTeamAgentFollowUpsActivity(contractorId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the framework would not call onCreateOptionsMenu or onOptionsItemSelected
        // below.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyTeamFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Done before the observer is registered, so showChart always has a base constraint set to
        // edit.
        applyConstraintSet.clone(binding.chartLayout)
        setupTeamList()

        binding.filterChipGroup.setOnCheckedChangeListener { _, checkedChipId ->
            val teamFilter = when (checkedChipId) {
                R.id.activeChip -> TeamFilter.ACTIVE
                R.id.inactiveChip -> TeamFilter.INACTIVE
                // No checked chip, for example after clearCheck, falls back to the unfiltered
                // list.
                View.NO_ID -> TeamFilter.ALL
                else -> TeamFilter.ALL
            }
            viewModel.getTeamContractors(teamFilter)
        }

        // Runs each time the view is created, so a recreated view asks for the ALL list again.
        viewModel.getTeamContractors(TeamFilter.ALL)

        // Observing on viewLifecycleOwner stops updates once the view is destroyed, so binding is
        // never touched after it is nulled.
        viewModel.fragmentStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                Loading -> showLoading()
                is Fetched -> {
                    showTeamPortfolioHealthData(state.teamData)
                    showChart(state.chart)
                    updateTeamList(state.contractors)
                }
                is Empty -> showEmptyUI(state.teamFilter)
                is Error -> showErrorDialog(state.genericError.reason?.message ?: "")
            }
        }
    }

    private fun updateTeamList(team: List<Contractor>) {
        binding.teamProgressBar.visibility = View.GONE
        binding.teamRecyclerView.visibility = View.VISIBLE
        binding.chartLayout.visibility = View.VISIBLE
        binding.goodPortfolioHealthView.visibility = View.VISIBLE
        binding.poorPortfolioHealthView.visibility = View.VISIBLE
        binding.veryPoorPortfolioHealthView.visibility = View.VISIBLE
        binding.filterChipGroup.visibility = View.VISIBLE
        binding.emptyListTextView.visibility = View.GONE

        teamContractorsAdapter.updateList(team)

        // Scrolls at once only if the recycler is already laid out with no layout pending;
        // otherwise the scroll waits for the next layout pass so it applies to the new items.
        if (ViewCompat.isLaidOut(binding.teamRecyclerView) && !binding.teamRecyclerView.isLayoutRequested) {
            binding.teamRecyclerView.scrollToPosition(0)
        } else {
            // Scroll to the top once the list has been laid out
            binding.teamRecyclerView.addOnLayoutChangeListener(object :
                View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so that only the first layout after this update scrolls to the
                    // top, not later ones.
                    view.removeOnLayoutChangeListener(this)
                    binding.teamRecyclerView.scrollToPosition(0)
                }
            })
        }
    }

    /**
     * teamRecyclerView's visibility is left alone here, so after a Loading state it stays hidden.
     */
    private fun showEmptyUI(teamFilter: TeamFilter) {
        binding.teamProgressBar.visibility = View.GONE
        binding.chartLayout.visibility = View.VISIBLE
        binding.goodPortfolioHealthView.visibility = View.VISIBLE
        binding.poorPortfolioHealthView.visibility = View.VISIBLE
        binding.veryPoorPortfolioHealthView.visibility = View.VISIBLE
        binding.filterChipGroup.visibility = View.VISIBLE
        binding.emptyListTextView.visibility = View.VISIBLE

        val teamFilterTitle = when (teamFilter) {
            // ALL puts an empty string into the team_empty_list text.
            TeamFilter.ALL -> ""
            TeamFilter.ACTIVE -> getString(R.string.active)
            TeamFilter.INACTIVE -> getString(R.string.inactive)
        }

        binding.emptyListTextView.text = getString(R.string.team_empty_list, teamFilterTitle)
    }

    private fun showTeamPortfolioHealthData(teamData: TeamData) {
        // Turns the level into a colour resource and a name resource, both used below.
        val portfolioHealthUiStatus = getPortfolioHealthUiStatus(teamData.level)
        binding.teamPortfolioHealthLevelLayout.setBackgroundColor(
            ContextCompat.getColor(requireActivity(), portfolioHealthUiStatus.levelColorId)
        )

        binding.teamPortfolioHealthLevelTextView.text = buildSpannedString {
            append(getString(R.string.team_portfolio_level))
            bold {
                // Locale.ROOT keeps the upper-casing the same whatever the device locale is.
                append(" " + getString(portfolioHealthUiStatus.levelNameId).uppercase(Locale.ROOT))
            }
        }

        // createDateDiff returns an Option; the just_now text is passed to it as an argument, and
        // None below gives an empty date.
        val updateDate =
            createDateDiff(teamData.updatedAt, requireActivity().getString(R.string.just_now))

        val updateDateText = when (updateDate) {
            is None -> ""
            is Some -> updateDate.value
        }

        binding.portfolioHealthUpdateDateTextView.text =
            getString(R.string.ph_update_at, updateDateText)
    }

    /**
     * Each count becomes the horizontal weight of its bar, so the bars share space in proportion;
     * for example very poor 1, poor 2 and good 5 give shares of 1/8, 2/8 and 5/8.
     */
    private fun showChart(chart: Chart) {
        applyConstraintSet.setHorizontalWeight(
            binding.veryPoorPortfolioHealthView.id,
            chart.veryPoor.toFloat()
        )
        applyConstraintSet.setHorizontalWeight(
            binding.poorPortfolioHealthView.id,
            chart.poor.toFloat()
        )
        applyConstraintSet.setHorizontalWeight(
            binding.goodPortfolioHealthView.id,
            chart.good.toFloat()
        )

        // Weight edits exist only on the copy until they are applied here; without this the chart
        // would not change.
        applyConstraintSet.applyTo(binding.chartLayout)

        setupVeryPoorTextView(chart.veryPoor)
        setupPoorTextView(chart.poor)
        setupGoodTextView(chart.good)
    }

    /**
     * Hides every content view and shows only the progress bar until the next state arrives.
     */
    private fun showLoading() {
        binding.teamProgressBar.visibility = View.VISIBLE
        binding.teamRecyclerView.visibility = View.GONE
        binding.chartLayout.visibility = View.GONE
        binding.goodPortfolioHealthView.visibility = View.GONE
        binding.poorPortfolioHealthView.visibility = View.GONE
        binding.veryPoorPortfolioHealthView.visibility = View.GONE
        binding.filterChipGroup.visibility = View.GONE
        binding.emptyListTextView.visibility = View.GONE
    }

    private fun setupTeamList() {
        binding.teamRecyclerView.layoutManager = LinearLayoutManager(binding.teamRecyclerView.context)
        binding.teamRecyclerView.adapter = teamContractorsAdapter
    }

    /**
     * A count of zero hides the label entirely; otherwise the count both chooses the plural form
     * and fills the placeholder.
     */
    private fun setupVeryPoorTextView(veryPoorAmount: Int) {
        if (veryPoorAmount == 0) {
            binding.veryPoorTextView.visibility = View.GONE
        } else {
            binding.veryPoorTextView.visibility = View.VISIBLE

            binding.veryPoorTextView.text = resources.getQuantityString(
                R.plurals.team_very_poor_ph_performance,
                veryPoorAmount,
                veryPoorAmount
            )
        }
    }

    /**
     * Same rule as the very-poor label: zero hides it, otherwise the count chooses and fills the
     * plural.
     */
    private fun setupPoorTextView(poorAmount: Int) {
        if (poorAmount == 0) {
            binding.poorTextView.visibility = View.GONE
        } else {
            binding.poorTextView.visibility = View.VISIBLE

            binding.poorTextView.text = resources.getQuantityString(
                R.plurals.team_poor_ph_performance,
                poorAmount,
                poorAmount
            )
        }
    }

    /**
     * Same rule again for the good label.
     */
    private fun setupGoodTextView(goodAmount: Int) {
        if (goodAmount == 0) {
            binding.goodTextView.visibility = View.GONE
        } else {
            binding.goodTextView.visibility = View.VISIBLE

            binding.goodTextView.text = resources.getQuantityString(
                R.plurals.team_good_ph_performance,
                goodAmount,
                goodAmount
            )
        }
    }

    private fun showPortfolioStatsDialog() {
        // Passes showTeamStats = true; the TAG identifies the dialog in childFragmentManager.
        PortfolioHealthStatsDialog.newInstance(showTeamStats = true).show(
            childFragmentManager,
            PortfolioHealthStatsDialog.TAG
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the recycler's adapter reference before dropping the binding, because the lazy
        // adapter lives as long as the fragment while the views do not.
        binding.teamRecyclerView.adapter = null
        _binding = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_team, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_stats -> {
                // Returning true marks the stats item as handled.
                showPortfolioStatsDialog()
                return true
            }

            R.id.menu_sync -> {
                // Clears the chip selection so the filter shown matches the unfiltered sync; this
                // branch then falls through to super.
                binding.filterChipGroup.clearCheck()
                viewModel.syncTeam()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
