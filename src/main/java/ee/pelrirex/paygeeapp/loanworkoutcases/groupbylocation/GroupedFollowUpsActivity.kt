/*
 * Shows the follow-up cases for one location area. The area name and a nested bundle of customer
 * ids arrive in the launching intent, and the ids are passed to the view model. The view model's
 * LiveData decides what is visible: Loading hides the header texts and list behind a progress bar,
 * and data reveals them and refreshes the adapter. The adapter sends call marks back to the view
 * model and opens a phone-numbers dialog. Item clicks are tracked and open the detail screen. Data
 * is fetched once the ids are set, and again on every resume.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.GroupedFollowUpsActivityBinding
import ee.pelrirex.paygeeapp.followupdetail.launchFollowUpDetailActivity
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersDialog
import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpsAdapter
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupedFollowUpsActivity : BaseActivity() {

    companion object {
        const val KEY_CUSTOMER_IDS = "KEY_CUSTOMER_IDS"
        const val KEY_AREA_NAME = "KEY_AREA_NAME"
        /**
         * The ids travel inside a nested Bundle stored under this key, while the area name is a
         * direct intent extra.
         */
        const val KEY_BUNDLE = "KEY_BUNDLE"
    }

    private val viewModel: GroupedFollowUpsViewModel by viewModel()

    private lateinit var binding: GroupedFollowUpsActivityBinding

    private val imageLoader: ImageLoader by inject()
    private val tracker: Tracker by inject()
    /**
     * The adapter is built lazily, on first use in onCreate. Its trailing lambda opens the numbers
     * dialog with the case's customer name, its phone numbers reduced to plain strings, and its
     * case id.
     */
    private val followUpsAdapter: FollowUpsAdapter by lazy {
        FollowUpsAdapter(
            imageLoader,
            { loanWorkoutCaseId, calledAt ->
                viewModel.markAsCalled(loanWorkoutCaseId, calledAt)
            }) {
                FollowUpNumbersDialog
                    .newInstance(
                        it.customerName,
                        it.phoneNumbers.map { numbers -> numbers.phoneNumber },
                        it.loanWorkoutCaseId,
                    )
                    .show(supportFragmentManager, FollowUpNumbersDialog.TAG)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra(KEY_BUNDLE)
        // The typed getSerializable overload is only available from API 33
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val remoteCustomerIds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The cast is unchecked. If the bundle or extra is missing, or the value is not an
            // ArrayList, the ids end up null.
            bundle?.getSerializable(KEY_CUSTOMER_IDS, ArrayList::class.java) as? ArrayList<RemoteCustomerId>
        } else {
            bundle?.getSerializable(KEY_CUSTOMER_IDS) as? ArrayList<RemoteCustomerId>
        }
        val areaName = intent.getStringExtra(KEY_AREA_NAME)

        binding = GroupedFollowUpsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, getString(R.string.followups_by_location))
        binding.followUpCustomersList.layoutManager = LinearLayoutManager(binding.root.context)
        binding.followUpCustomersList.adapter = followUpsAdapter
        binding.locationAreaTextView.text = SpannedString(
            SpannableStringBuilder().apply {
                append(getString(R.string.showing_followups_in))
                append(" ")
                // Only the area name gets the bold span. The prefix and the space stay in normal
                // weight.
                append(areaName, StyleSpan(Typeface.BOLD), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        )
        // The count is the size of the id list from the intent, not of the loaded follow-ups. If
        // the ids are missing, null is formatted instead.
        binding.followUpNumberTextView.text = getString(R.string.follow_ups, remoteCustomerIds?.size)
        followUpsAdapter.itemClickListener = {
            tracker.trackFollowUpProfileOpened()
            launchFollowUpDetailActivity(it)
        }
        viewModel.groupedFollowUpStateLiveData.observe(this) {
            when (it) {
                GroupedFollowUpsState.Loading -> showLoading()
                is GroupedFollowUpsState.GroupedFollowUpData -> {
                    binding.followUpNumberTextView.isVisible = true
                    binding.locationAreaTextView.isVisible = true
                    binding.reloadLoanWorkOutCasesProgressbar.isVisible = false
                    binding.followUpCustomersList.isVisible = true
                    followUpsAdapter.updateList(it.followUps)
                }
                else -> Unit
            }
        }
        // A missing id list becomes an empty list. The ids are set before getFollowUpsData is
        // first called.
        viewModel.setRemoteCustomerIds(remoteCustomerIds?.toList() ?: listOf())
        viewModel.getFollowUpsData()
    }

    private fun showLoading() {
        binding.followUpNumberTextView.isVisible = false
        binding.locationAreaTextView.isVisible = false
        binding.reloadLoanWorkOutCasesProgressbar.isVisible = true
        binding.followUpCustomersList.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (handleHome(item)) return true
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This re-fetches each time the screen returns to the foreground. On first start it also
        // runs right after the fetch in onCreate.
        viewModel.getFollowUpsData()
    }
}
