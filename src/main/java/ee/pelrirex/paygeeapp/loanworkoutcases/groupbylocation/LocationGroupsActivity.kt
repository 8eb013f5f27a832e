/*
 * Shows customers grouped by location area in a RecyclerView. onCreate inflates the binding, sets
 * up the toolbar and list, observes the view model's UiState and only then asks it to load.
 * Loading shows the progress bar and hides the list. SetCustomersData reverses that and hands the
 * groups to the adapter, which diffs them. Tapping a group records its area name with the tracker
 * before opening the grouped follow-up screen for that pair.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.GroupedByLocationFollowupsActivityBinding
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationGroupsActivity : BaseActivity() {

  private lateinit var binding: GroupedByLocationFollowupsActivityBinding

  private val viewModel: LocationGroupedFollowUpViewModel by viewModel()
  internal val tracker: Tracker by inject()
  /**
   * Built lazily on first use, which is the assignment in onCreate. The click listener gets the
   * whole (LocationArea, customer ids) pair.
   */
  private val adapter: LocationGroupedFollowUpsAdapter by lazy {
    LocationGroupedFollowUpsAdapter(itemClickListener = {
      tracker.trackLocationGroupClicked(it.first.areaName)
      launchGroupedFollowUpActivity(it)
    })
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = GroupedByLocationFollowupsActivityBinding.inflate(layoutInflater)

    setContentView(binding.root)
    setupActionBar(binding.fendavelToolbar.fendavelToolbar, getString(R.string.followups_by_location))

    binding.followUpsGroupedList.layoutManager = LinearLayoutManager(binding.root.context)
    binding.followUpsGroupedList.adapter = adapter
    // The observer is bound to this activity's lifecycle. Any other UiState matches neither branch
    // and leaves the views as they are.
    viewModel.groupedCustomersStateLiveData.observe(this) { state ->
      when {
        state == Loading -> showLoading()
        state is SetCustomersData -> {
          binding.followUpsGroupedProgressbar.visibility = View.GONE
          binding.followUpsGroupedList.visibility = View.VISIBLE
          adapter.updateList(state.groups)
        }

      }
    }
    // Called after the observer is registered, so the screen reacts to the Loading and data states
    // this call produces.
    viewModel.getGroupedCustomersState()
  }

  private fun showLoading() {
    binding.followUpsGroupedProgressbar.visibility = View.VISIBLE
    binding.followUpsGroupedList.visibility = View.GONE
  }

  /**
   * If handleHome returns true, super is never called.
   */
  override fun onOptionsItemSelected(item: MenuItem) =
    handleHome(item) || super.onOptionsItemSelected(item)

}
