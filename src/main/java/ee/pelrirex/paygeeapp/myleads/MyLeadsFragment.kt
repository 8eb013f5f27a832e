/*
 * Shows the user's leads in a bottom sheet, loading them through MyLeadsViewModel and rendering
 * each fragment state (loading, fetched, empty, error) by switching view visibility. Leads are
 * reloaded on view creation, on every resume, after a new sort choice and after an error.
 * NewSaleViewModel decides separately whether starting a sale must show a dialog instead; that
 * decision is kept as a callback and handed to the adapter on each list update. Sliding the sheet
 * cross-fades the peek text against the toolbar and list, and the view model's refresh signal is
 * forwarded to the activity-scoped sales view model.
 */
package ee.pelrirex.paygeeapp.myleads

import android.animation.FloatEvaluator
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.SAVE_ALL
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import ee.pelrirex.domain.myleads.LeadData
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.MyLeadsFragmentBinding
import ee.pelrirex.paygeeapp.main.RefreshSalesViewModel
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleViewModel
import ee.pelrirex.paygeeapp.mysales.newsale.StartSaleState
import ee.pelrirex.paygeeapp.util.showEmptyReferenceNumbersDialog
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.showNotRegisteredToMarketHubDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyLeadsFragment : Fragment() {

    val viewModel: MyLeadsViewModel by viewModel()
    /**
     * Scoped to the activity, so the refresh it triggers reaches other screens that share this
     * instance, unlike the two fragment-scoped Koin view models.
     */
    private val refreshSaleViewModel: RefreshSalesViewModel by activityViewModels()
    private val newSaleViewModel: NewSaleViewModel by viewModel()

    private var _binding: MyLeadsFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * Null lets a sale start normally; otherwise it holds the dialog to show instead. It only
     * reaches the adapter in updateLeadList, so a new value takes effect at the next Fetched
     * state.
     */
    private var noSaleCallback: ((Activity) -> Unit)? = null

    /**
     * Lazy and held by the fragment, so one adapter instance is reused across view recreations.
     */
    private val leadsAdapter: MyLeadsAdapter by lazy {
        MyLeadsAdapter { localCustomerId, remoteCustomerId ->
            viewModel.makeLeadPassive(localCustomerId, remoteCustomerId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = MyLeadsFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter unregisters it from the RecyclerView being destroyed, because the
        // adapter outlives that view.
        binding.leadsRecyclerView.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeViews()
        setupBottomSheetBehavior()
        setupLeadList()
        // Together with the call in onResume, the first display loads the leads twice.
        viewModel.loadLeads()
        newSaleViewModel.checkIfSaleCanStart()
        // Maps only the two blocking start states to dialogs; any other state clears the callback.
        newSaleViewModel.startSaleLiveData.observe(viewLifecycleOwner) { startSale ->
            noSaleCallback = when (startSale) {
                StartSaleState.ReferenceNumbersEmpty ->
                    { activity -> activity.showEmptyReferenceNumbersDialog() }
                is StartSaleState.NotRegisteredWithMarketHub ->
                    { activity -> activity.showNotRegisteredToMarketHubDialog(startSale.phoneNumber) }
                else -> null
            }
        }

        binding.peekSheetTextView.setOnClickListener {
            bottomSheetBehavior.state = STATE_EXPANDED
        }

        binding.closeLeadsButton.setOnClickListener {
            bottomSheetBehavior.state = STATE_COLLAPSED
        }

        binding.syncLeadsButton.setOnClickListener {
            viewModel.syncLeads()
        }

        viewModel.fragmentStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                Loading -> showLoading()
                is Fetched -> updateLeadList(
                    state.leads,
                    state.activeSortingMechanismResource
                )
                Empty -> showEmptyUI()
                is LeadsError -> {
                    // A null reason yields an empty message; the list is reloaded right after the
                    // dialog is shown.
                    showErrorDialog(state.error.reason?.message ?: "")
                    viewModel.loadLeads()
                }
            }
        }

        viewModel.refreshSaleLiveData.observe(viewLifecycleOwner) {
            refreshSaleViewModel.refreshSales()
        }

        binding.sortingLayout.setOnClickListener {
            showSortingDialog()
        }
    }

    override fun onResume() {
        super.onResume()

        viewModel.loadLeads()
    }

    private fun showSortingDialog() {
        val sortingDialogFragment = LeadSortingDialogFragment()
        sortingDialogFragment.setSortingMechanismListener {
            viewModel.setNewSortingMechanism(it)
            viewModel.loadLeads()
        }

        val ft = parentFragmentManager.beginTransaction()
        sortingDialogFragment.show(ft, LeadSortingDialogFragment.TAG)
    }

    private fun setupLeadList() {
        binding.leadsRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = leadsAdapter
        }
    }

    private fun showEmptyUI() {
        binding.leadListProgressbar.visibility = View.GONE
        binding.leadsRecyclerView.visibility = View.GONE
        binding.sortingLayout.visibility = View.GONE
        // Replaces the lead count that updateLeadList writes into the peek text.
        binding.peekSheetTextView.text = getString(R.string.no_leads_to_followup)
    }

    private fun showLoading() {
        binding.leadListProgressbar.visibility = View.VISIBLE
        binding.leadsRecyclerView.visibility = View.GONE
        binding.sortingLayout.visibility = View.GONE
    }

    private fun updateLeadList(
        newList: List<LeadData>,
        @StringRes sortingMechanismResource: Int
    ) {
        binding.leadListProgressbar.visibility = View.GONE
        binding.leadsRecyclerView.visibility = View.VISIBLE
        binding.sortingLayout.visibility = View.VISIBLE
        binding.sortingTypeTextView.text = getString(sortingMechanismResource)
        // The size chooses the plural form and also fills the format argument, so 1 lead and 3
        // leads pick different strings.
        binding.peekSheetTextView.text =
            resources.getQuantityString(R.plurals.leads_to_follow_up, newList.size, newList.size)

        // Passes a mutable copy so the adapter never shares the list held in the view model's
        // state.
        leadsAdapter.updateList(newList.toMutableList(), noSaleCallback)
        binding.leadsRecyclerView.apply {
            // A scroll requested before layout can be lost, so it runs now only if layout is
            // finished and none is pending; otherwise it waits for the next layout pass.
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                binding.leadsRecyclerView.scrollToPosition(0)
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removing itself first makes the listener fire only once, so later
                        // layouts do not keep jumping back to the top.
                        view.removeOnLayoutChangeListener(this)
                        binding.leadsRecyclerView.scrollToPosition(0)
                    }
                })
            }
        }
    }

    private fun initializeViews() {
        // Starts at alpha 0 to match slide offset 0, where onSlide gives the toolbar and list
        // alpha 0.
        binding.leadsRecyclerView.alpha = 0f
        binding.toolbarLayout.alpha = 0f
    }

    private fun setupBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.myLeadsContainerLayout)
        bottomSheetBehavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // FloatEvaluator interpolates linearly, so at offset 0.25 the peek text has
                    // alpha 0.75 and the toolbar and list 0.25; fully expanded at 1 they are 0 and
                    // 1.
                    val peekAlpha = FloatEvaluator().evaluate(slideOffset, 1f, 0f)
                    val sheetAlpha = FloatEvaluator().evaluate(slideOffset, 0f, 1f)
                    binding.peekSheetTextView.alpha = peekAlpha
                    binding.toolbarLayout.alpha = sheetAlpha
                    binding.leadsRecyclerView.alpha = sheetAlpha
                }

            }
        )
        // SAVE_ALL makes the behavior keep its peek height, fit-to-contents, hideable and
        // skip-collapsed settings in saved state as well as its current state.
        bottomSheetBehavior.saveFlags = SAVE_ALL
    }
}
