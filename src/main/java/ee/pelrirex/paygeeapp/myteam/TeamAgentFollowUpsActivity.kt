/*
 * Shows the follow-ups of one team contractor, whose id arrives as an intent extra and is handed
 * to the view model before any observer is attached. One state LiveData drives the screen: loading
 * shows only the progress bar, a fetched state fills the toolbar title, count label, health colour
 * bar and list, and an empty state shows a message with the contractor's name and id instead of
 * the list. The stats menu item stays hidden until a fetched state arrives. Tapping it asks the
 * view model for statistics, which come back through a second LiveData and open a dialog.
 */
package ee.pelrirex.paygeeapp.myteam

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.TeamAgentFollowUpsActivityBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.PortfolioHealthStatsDialog
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.getPortfolioHealthUiStatus
import ee.pelrirex.paygeeapp.util.getContractorIdExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class TeamAgentFollowUpsActivity : BaseActivity() {

    private val viewModel by viewModel<TeamAgentFollowUpsViewModel>()
    private lateinit var binding: TeamAgentFollowUpsActivityBinding
    private val imageLoader: ImageLoader by inject()
    /**
     * Starts false so the stats item stays hidden until a fetched state sets it;
     * onPrepareOptionsMenu reads it.
     */
    private var showStatsMenu: Boolean = false
    /**
     * Created lazily, so the injected image loader is only resolved on first use; the same adapter
     * instance receives every list update.
     */
    private val followUpsAdapter by lazy { AgentFollowUpsAdapter(imageLoader) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TeamAgentFollowUpsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The contractor id from the intent is given to the view model before the observers below
        // are attached.
        viewModel.init(intent.getContractorIdExtra())
        val toolbar = binding.fendavelToolbar.fendavelToolbar
        setupActionBar(toolbar, "")
        binding.agentFollowUpsList.layoutManager = LinearLayoutManager(this)
        binding.agentFollowUpsList.adapter = followUpsAdapter

        with(viewModel) {
            agentFollowUpsStateLiveData.observe(this@TeamAgentFollowUpsActivity) { state ->
                when (state) {
                    AgentFollowUpsState.Loading -> {
                        showLoading()
                    }
                    is AgentFollowUpsState.Fetched -> {
                        binding.fendavelToolbar.fendavelToolbar.title = state.contractor.fullName
                        binding.agentFollowUpsProgressBar.visibility = View.GONE
                        binding.emptyFollowUpsTextView.visibility = View.GONE
                        binding.agentFollowUpsList.visibility = View.VISIBLE
                        binding.followUpNumberTextView.text =
                            getString(R.string.follow_ups, state.followUps.size)
                        showPortfolioHealthBar(state.contractor.portfolioHealth.level)
                        followUpsAdapter.updateList(state.followUps)
                        // Setting the flag alone changes nothing on screen; invalidateOptionsMenu
                        // makes the system call onPrepareOptionsMenu again so the stats item
                        // appears.
                        showStatsMenu = true
                        invalidateOptionsMenu()
                    }

                    // Only the progress bar is hidden here, so the list and empty text keep
                    // whatever visibility the previous state left them.
                    AgentFollowUpsState.Error -> {
                        binding.agentFollowUpsProgressBar.visibility = View.GONE
                    }

                    is AgentFollowUpsState.Empty -> {
                        showPortfolioHealthBar(state.contractor.portfolioHealth.level)
                        binding.fendavelToolbar.fendavelToolbar.title = state.contractor.fullName
                        binding.emptyFollowUpsTextView.visibility = View.VISIBLE
                        binding.agentFollowUpsList.visibility = View.GONE
                        // With no follow-ups there is nothing to count, so the count label is
                        // hidden along with the list.
                        binding.followUpNumberTextView.visibility = View.GONE
                        binding.agentFollowUpsProgressBar.visibility = View.GONE
                        binding.emptyFollowUpsTextView.text = getString(
                            R.string.empty_agent_followups,
                            state.contractor.fullName,
                            state.contractor.contractorId.value
                        )
                    }
                }
            }

            // Each emission opens a new dialog built from the emitted statistics, registered under
            // the dialog's fixed tag.
            showPortfolioHealthStats.observe(this@TeamAgentFollowUpsActivity) {
                PortfolioHealthStatsDialog.newInstance(
                    it
                ).show(supportFragmentManager, PortfolioHealthStatsDialog.TAG)
            }
        }

        // The listener receives the tapped item and opens its detail screen.
        followUpsAdapter.itemClickListener = {
            launchFollowUpDetailActivity(it)
        }
    }

    /**
     * Maps the level to a UI status and paints the colour bar with that status's colour resource,
     * resolved against this activity.
     */
    private fun showPortfolioHealthBar(level: PortfolioHealthLevel) {
        val uiStatus = getPortfolioHealthUiStatus(level)
        binding.phColorBarView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                uiStatus.levelColorId
            )
        )
    }

    private fun showLoading() {
        binding.agentFollowUpsProgressBar.visibility = View.VISIBLE
        binding.emptyFollowUpsTextView.visibility = View.GONE
        binding.agentFollowUpsList.visibility = View.GONE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_follow_ups, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The shared menu resource also holds a sync item, which this screen always hides.
        menu.findItem(R.id.menu_sync)?.isVisible = false
        menu.findItem(R.id.menu_stats)?.isVisible = showStatsMenu
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // Up/home is checked first; any item that is neither home nor stats falls through to
            // the base class.
            handleHome(item) -> true
            item.itemId == R.id.menu_stats -> {
                viewModel.showPortfolioHealthStatsData()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
