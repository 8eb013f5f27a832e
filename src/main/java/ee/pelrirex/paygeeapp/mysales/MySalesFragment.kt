/*
 * Shows the user's sales cases, a header with the sales count for the last 30 days, a portfolio
 * health dashboard and an upload status bar, all filled from MySalesViewModel LiveData.
 * onViewCreated registers every observer against viewLifecycleOwner, and onResume asks the view
 * model to load cases and dashboard data, so each return to the screen refreshes both. Refresh
 * events from the activity-scoped RefreshSalesViewModel, the sync menu item and loading changes
 * all feed back into the view model or the options menu. The view binding exists only between
 * onCreateView and onDestroyView, while both adapters live as long as the fragment and are
 * reattached to each new RecyclerView. When the view model asks for it, an alarm is scheduled to
 * update portfolio health later.
 */
package ee.pelrirex.paygeeapp.mysales

import android.app.AlarmManager
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import arrow.core.None
import arrow.core.Some
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.databinding.MySalesFragmentBinding
import ee.pelrirex.paygeeapp.loanworkoutcases.launchFollowUpsActivity
import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.main.RefreshSalesViewModel
import ee.pelrirex.paygeeapp.mysales.newsale.NewSaleController
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.CustomerAmount
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.PortfolioHealthNotificationSetter
import ee.pelrirex.paygeeapp.mysales.portfoliohealth.getPortfolioHealthUiStatus
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.showErrorDialog
import java.util.Locale
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MySalesFragment : Fragment() {

    private var _binding: MySalesFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, which is why every observer here
     * uses viewLifecycleOwner and stops before the binding is cleared.
     */
    private val binding get() = _binding!!
    private val mySalesViewModel: MySalesViewModel by viewModel()
    /**
     * Scoped to the host activity, so this fragment and any other screen of that activity share
     * the same instance and its refresh events.
     */
    private val refreshSalesViewModel: RefreshSalesViewModel by activityViewModels()
    private val tracker: Tracker by inject()
    private val userDataStorage: UserDataStorage by inject()
    private val imageLoader: ImageLoader by inject()
    /**
     * Koin's get resolves right away, while the fragment is being constructed, unlike the lazy
     * inject delegates above.
     */
    private val newSaleController = get<NewSaleController>()
    /**
     * Reading userDataStorage and imageLoader here forces their lazy injection during
     * construction. The adapter instance outlives each view and is handed to every newly created
     * RecyclerView.
     */
    private var mySalesAdapter = MySalesAdapter(userDataStorage, imageLoader)
    private var monthlySalesAdapter = MonthlySalesAdapter()
    /**
     * Gates both the search and the sync menu items. It is false while the case list is loading
     * and is read only in onPrepareOptionsMenu.
     */
    private var isSearchMenuItemEnable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the framework would not call onCreateOptionsMenu,
        // onPrepareOptionsMenu or onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MySalesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the fragment-scoped adapters from keeping the destroyed
        // RecyclerView alive. It has to run before _binding is cleared, because the binding getter
        // throws afterwards.
        binding.salesCaseRecyclerview.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is set up only while an activity is attached. It gets the view, the view
        // lifecycle owner and the activity.
        activity?.let { newSaleController.onViewCreated(view, viewLifecycleOwner, it) }
        setupSnackBars()
        setupErrorView()
        setupLoadingView()
        setupPortfolioHealthDashboard()
        setupSalesCaseList()
        setupMonthlySalesHeader()
        // The emitted value is ignored: any refresh event simply reloads the sales cases.
        refreshSalesViewModel.refreshLiveData.observe(viewLifecycleOwner) {
            mySalesViewModel.reloadSalesCases()
        }
        mySalesViewModel.portfolioHealthNotificationLiveData.observe(viewLifecycleOwner) {
            // Notification results that don't ask for an update are dropped, and nothing is
            // scheduled.
            if (!it.setUpdateNotification) return@observe
            // Schedules the portfolio health update after the requested delay
            activity?.application?.let { app ->
                val alarmService = app.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                // updateTime is an offset added to the elapsed-realtime clock, which matches the
                // ELAPSED_REALTIME alarm type below. For example, a clock at 1,000,000 ms plus an
                // updateTime of 60,000 gives 1,060,000, so the alarm is due about a minute later.
                // ELAPSED_REALTIME does not wake the device.
                val updateTime = SystemClock.elapsedRealtime() + it.updateTime

                // The safe cast leaves alarmService null if the service isn't an AlarmManager, and
                // in that case no alarm is set.
                alarmService?.set(
                    AlarmManager.ELAPSED_REALTIME,
                    updateTime,
                    PortfolioHealthNotificationSetter.getUpdateIntent(app)
                )
            }
        }
        tracker.trackMySalesOpened()
    }

    private fun setupPortfolioHealthDashboard() {
        val portfolioHealthDashboardLayout = binding.portfolioHealthDashboardLayout
        // Every dashboard state is handled here. HidePortfolioHealth hides the whole dashboard,
        // and SetData makes it visible again.
        mySalesViewModel.portfolioHealthStateLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PortfolioHealthState.SetData -> showPortfolioHealthData(state.dashboardData)
                is PortfolioHealthState.Loading -> showPortfolioHealthLoading()
                is PortfolioHealthState.PortfolioHealthError -> showPHError()
                PortfolioHealthState.HidePortfolioHealth -> portfolioHealthDashboardLayout.root.visibility = View.GONE
            }
        }
        portfolioHealthDashboardLayout.followUpsButton.setOnClickListener { requireActivity().launchFollowUpsActivity() }
        // This button is disabled while loading and enabled again by both the data and the error
        // states, so a retry is possible after a failure.
        portfolioHealthDashboardLayout.updateButton.setOnClickListener { mySalesViewModel.updatePortfolioHealthData() }
    }

    /**
     * First forces every dashboard view into its shown, enabled state, undoing whatever
     * showPortfolioHealthLoading or showPHError left behind, and then fills in the data.
     */
    private fun showPortfolioHealthData(dashBoardData: DashboardState) {
        val portfolioHealthDashboardLayout = binding.portfolioHealthDashboardLayout
        portfolioHealthDashboardLayout.root.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.progressBar.visibility = View.GONE
        portfolioHealthDashboardLayout.statusTextView.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.customersLayout.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.updatedDateTextView.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.followUpsButton.isEnabled = true
        portfolioHealthDashboardLayout.updateButton.isEnabled = true
        portfolioHealthDashboardLayout.errorTextView.visibility = View.GONE

        val uiStatus = getPortfolioHealthUiStatus(dashBoardData.level)
        portfolioHealthDashboardLayout.statusTextView.apply {
            setBackgroundColor(ContextCompat.getColor(requireActivity(), uiStatus.levelColorId))
            val status = SpannableStringBuilder().apply {
                append(getString(R.string.ph_status))
                // The start is taken after the label, so only the appended part is bold. If the
                // label were 7 characters long, the bold span would run from 7 to the end,
                // covering the leading space and the uppercased level name.
                val statusNameStart = this.length
                // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
                val statusName = getString(uiStatus.levelNameId).uppercase(Locale.ROOT)
                append(" $statusName")
                setSpan(StyleSpan(Typeface.BOLD), statusNameStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            text = SpannedString(status)
        }

        // The update message is optional: a present value is shown and None hides the date line
        // entirely.
        when (val updatedAt = dashBoardData.updatedAt.createPortfolioHealthUpdateMessage(requireContext())) {
            is Some -> {
                portfolioHealthDashboardLayout.updatedDateTextView.visibility = View.VISIBLE
                portfolioHealthDashboardLayout.updatedDateTextView.text = updatedAt.value
            }
            None -> portfolioHealthDashboardLayout.updatedDateTextView.visibility = View.GONE
        }

        // The color is applied even when the date line was just hidden, so it is already correct
        // if a later state shows the line again.
        portfolioHealthDashboardLayout.updatedDateTextView
            .setTextColor(ContextCompat.getColor(requireContext(), dashBoardData.updatedAtColor))

        // This overrides the unconditional enable above, so the data decides whether follow-ups
        // can be opened.
        portfolioHealthDashboardLayout.followUpsButton.isEnabled = dashBoardData.enableFollowUps
        portfolioHealthDashboardLayout.errorTextView.visibility = View.GONE

        setCustomersToNextLevel(dashBoardData)
        setCustomersToFollowUp(dashBoardData)
    }

    private fun setCustomersToFollowUp(dashBoardData: DashboardState) {
        val customersToCallTextView = binding.portfolioHealthDashboardLayout.customersToCallTextView
        // A set amount becomes a bold, enlarged count above a plural description. NoCustomers
        // shows a fixed success message instead.
        val customersToCallText = when (val customersAmount = dashBoardData.followUpAmount) {
            is CustomerAmount.SetAmount -> getCustomersAmountString(
                customersAmount.amount,
                resources.getQuantityString(
                    R.plurals.amount_customers_to_follow_up,
                    customersAmount.amount
                )
            )
            is CustomerAmount.NoCustomers -> getString(R.string.ph_success)
        }
        customersToCallTextView.text = customersToCallText
    }

    private fun setCustomersToNextLevel(dashBoardData: DashboardState) {
        val portfolioHealthDashboardLayout = binding.portfolioHealthDashboardLayout
        // Without customers to reach the next level, the line and its divider are hidden together,
        // so no lone divider remains.
        when (val amount = dashBoardData.customersToNextLevel) {
            is CustomerAmount.SetAmount -> {
                portfolioHealthDashboardLayout.customersToNextLevelTextView.text = getCustomersAmountString(
                    amount.amount,
                    resources.getQuantityString(
                        R.plurals.amount_customers_to_next_level,
                        amount.amount
                    )
                )
                portfolioHealthDashboardLayout.customersToNextLevelTextView.visibility = View.VISIBLE
                portfolioHealthDashboardLayout.horizontalDivider.visibility = View.VISIBLE
            }
            is CustomerAmount.NoCustomers -> {
                portfolioHealthDashboardLayout.customersToNextLevelTextView.visibility = View.GONE
                portfolioHealthDashboardLayout.horizontalDivider.visibility = View.GONE
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden views, so the dashboard does not
     * change size while the spinner shows. Both buttons are disabled so no new request starts
     * during loading.
     */
    private fun showPortfolioHealthLoading() {
        val portfolioHealthDashboardLayout = binding.portfolioHealthDashboardLayout
        portfolioHealthDashboardLayout.progressBar.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.statusTextView.visibility = View.INVISIBLE
        portfolioHealthDashboardLayout.customersLayout.visibility = View.INVISIBLE
        portfolioHealthDashboardLayout.updatedDateTextView.visibility = View.INVISIBLE
        portfolioHealthDashboardLayout.errorTextView.visibility = View.GONE
        portfolioHealthDashboardLayout.followUpsButton.isEnabled = false
        portfolioHealthDashboardLayout.updateButton.isEnabled = false
    }

    /**
     * The update date stays visible and the update button stays enabled, so the user can retry
     * from the error state.
     */
    private fun showPHError() {
        val portfolioHealthDashboardLayout = binding.portfolioHealthDashboardLayout
        portfolioHealthDashboardLayout.progressBar.visibility = View.GONE
        portfolioHealthDashboardLayout.statusTextView.visibility = View.GONE
        portfolioHealthDashboardLayout.customersLayout.visibility = View.GONE
        portfolioHealthDashboardLayout.updatedDateTextView.visibility = View.VISIBLE
        portfolioHealthDashboardLayout.followUpsButton.isEnabled = false
        portfolioHealthDashboardLayout.updateButton.isEnabled = true
        portfolioHealthDashboardLayout.errorTextView.visibility = View.VISIBLE
    }

    /**
     * Both span starts are 0 because the builder is empty, so both spans cover exactly the digits.
     * For example, amount 12 yields "12" bold at 1.5× size over [0, 2), followed by an unstyled
     * newline and the text.
     */
    private fun getCustomersAmountString(amount: Int, text: String): SpannedString {
        val result = SpannableStringBuilder().apply {
            val amountSpanStart = this.length
            val boldSpanStart = this.length
            append(amount.toString())
            setSpan(StyleSpan(Typeface.BOLD), boldSpanStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(1.5f), amountSpanStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            append("\n$text")
        }
        return SpannedString(result)
    }

    private fun setupSalesCaseList() {
        binding.salesCaseRecyclerview.apply {
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            // The monthly header adapter comes first, so its row sits above the sales cases in the
            // same scrolling list.
            val concatAdapter = ConcatAdapter(monthlySalesAdapter, mySalesAdapter)
            adapter = concatAdapter
            mySalesViewModel.salesCaseLiveData.observe(viewLifecycleOwner) {
                showSalesCaseList(it)
            }
        }
    }

    private fun setupMonthlySalesHeader() {
        mySalesViewModel.monthlySalesLiveData.observe(viewLifecycleOwner) {
            // The count is passed both as the plural quantity and as the format argument of the
            // plural string.
            val salesAmount = resources.getQuantityString(R.plurals.sales_completed_plural, it, it)
            val textFromLastPeriod = getString(R.string.last_30_days)
            val header = SpannableStringBuilder().apply {
                val amountSpanStart = this.length
                val salesAmountSpanStart = this.length
                append(salesAmount)
                // Both spans cover only the plural text. The space and the last-30-days text
                // appended after them stay at normal size and weight.
                setSpan(RelativeSizeSpan(1.1f), salesAmountSpanStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(StyleSpan(Typeface.BOLD), amountSpanStart, this.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                append(" ")
                append(textFromLastPeriod)
            }
            // The header reaches the list only through monthlySalesAdapter, not through a separate
            // view.
            monthlySalesAdapter.updateMessage(SpannedString(header))
        }
    }

    private fun setupSnackBars() {
        // Each upload state maps to one look of the shared snackbar layout. Hide collapses it.
        mySalesViewModel.uploadStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is UploadAttachments -> showUploadAttachmentsSnackBar(it.attachmentsSize)
                is UploadSalesCases -> showUploadSalesCaseSnackBar(it.salesCasesSize)
                is Uploading -> showProgressSnackbar()
                is Success -> showSuccessSnackbar()
                is Failed -> showUploadingFailedSnackbar()
                is Hide -> hideSnackbar()
            }
        }
    }

    /**
     * The action button is removed, so a failed upload shows only the icon and message, with no
     * button in the bar.
     */
    private fun showUploadingFailedSnackbar() = with(binding.snackbarLayout) {
        snackbarLayout.visibility = View.VISIBLE
        snackbarButton.visibility = View.GONE
        snackbarImageView.visibility = View.VISIBLE
        snackbarImageView.setImageResource(R.drawable.ic_upload_failed)
        snackbarProgressBar.visibility = View.GONE
        snackbarTextView.text = getString(R.string.upload_failed)
    }

    private fun setupLoadingView() {
        mySalesViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
            // The start sale button is hidden while loading and shown otherwise.
            binding.startSaleButton.visibility = if (!it) View.VISIBLE else View.GONE
            isSearchMenuItemEnable = !it
            // This makes the framework call onPrepareOptionsMenu again, which re-reads
            // isSearchMenuItemEnable.
            activity?.invalidateOptionsMenu()
        }
    }

    private fun setupErrorView() {
        mySalesViewModel.errorLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Error.GenericError -> {
                    val errorMessage = getErrorMessage(it)
                    binding.salesListProgressbar.visibility = View.GONE
                    hideSnackbar()
                    showErrorDialog(errorMessage)
                }
                is Result.Error.UserError -> {
                }
            }
        }
    }

    /**
     * The message is chosen in order: a resource id first, then the reason's message, and
     * otherwise the generic text. For example, a null messageId with a reason present gives the
     * reason's message.
     */
    private fun getErrorMessage(error: Result.Error): String {
        var errorMessage = getString(R.string.generic_error)
        if (error is Result.Error.GenericError) {
            when {
                error.messageId != null -> errorMessage = getString(error.messageId)
                error.reason != null -> errorMessage = error.reason.message
            }
        }
        return errorMessage
    }

    private fun showUploadSalesCaseSnackBar(numberOfLocalSalesCases: Int) {
        // Counts below 1 return early and leave the snackbar in whatever state it was in before.
        if (numberOfLocalSalesCases < 1) return
        showSnackbar()
        // setOnClickListener replaces the earlier listener, so the shared button triggers only the
        // action of the latest state.
        binding.snackbarLayout.snackbarButton.setOnClickListener {
            mySalesViewModel.uploadSalesCases()
            tracker.trackUploadSalesCases()
        }
        binding.snackbarLayout.snackbarTextView.text = resources.getQuantityString(
            R.plurals.sales_to_upload,
            numberOfLocalSalesCases,
            numberOfLocalSalesCases
        )
    }

    private fun showUploadAttachmentsSnackBar(attachmentsAmount: Int) {
        if (attachmentsAmount < 1) return
        showSnackbar()
        // This upload is started without a tracker call, unlike the sales-case upload.
        binding.snackbarLayout.snackbarButton.setOnClickListener { mySalesViewModel.uploadAttachments() }
        binding.snackbarLayout.snackbarTextView.text = resources.getQuantityString(
            R.plurals.attachments_to_upload,
            attachmentsAmount,
            attachmentsAmount
        )
    }

    /**
     * Resets the shared layout to its button form. Callers set the text and the click action
     * afterwards.
     */
    private fun showSnackbar() = with(binding.snackbarLayout) {
        snackbarLayout.visibility = View.VISIBLE
        snackbarButton.visibility = View.VISIBLE
        snackbarImageView.visibility = View.GONE
        snackbarProgressBar.visibility = View.GONE
    }

    private fun showSuccessSnackbar() = with(binding.snackbarLayout) {
        snackbarLayout.visibility = View.VISIBLE
        // INVISIBLE keeps the button's space, so the text does not shift between states.
        snackbarButton.visibility = View.INVISIBLE
        snackbarImageView.visibility = View.VISIBLE
        snackbarImageView.setImageResource(R.drawable.ic_done)
        snackbarProgressBar.visibility = View.GONE
        snackbarTextView.text = getString(R.string.upload_succeeded)
    }

    private fun hideSnackbar() {
        binding.snackbarLayout.snackbarLayout.visibility = View.GONE
    }

    private fun showProgressSnackbar() = with(binding.snackbarLayout) {
        snackbarLayout.visibility = View.VISIBLE
        snackbarButton.visibility = View.INVISIBLE
        snackbarImageView.visibility = View.GONE
        snackbarProgressBar.visibility = View.VISIBLE
        snackbarTextView.text = getString(R.string.uploading)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so data is reloaded whenever the screen
        // becomes active again.
        mySalesViewModel.loadSalesCases()
        mySalesViewModel.loadPortfolioHealthData()
    }

    private fun showSalesCaseList(salesCases: List<FlowData>) {
        // An empty list shows the empty-state card and leaves the adapter's previous contents
        // untouched.
        if (salesCases.isEmpty()) {
            binding.emptySalesCasesCardView.visibility = View.VISIBLE
            binding.salesCaseRecyclerview.visibility = View.GONE
        } else {
            binding.salesCaseRecyclerview.visibility = View.VISIBLE
            binding.emptySalesCasesCardView.visibility = View.GONE
            mySalesAdapter.updateList(salesCases)
            with(binding.salesCaseRecyclerview) {
                when {
                    // If the list is already laid out with no layout pending, it scrolls at once.
                    // Otherwise a one-shot listener waits for the next layout pass, so the scroll
                    // is not applied before the new items are measured.
                    ViewCompat.isLaidOut(this) && !isLayoutRequested -> scrollToTopOfList()
                    else -> apply {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                v: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // Removing itself first makes the listener run only once, so later
                                // layouts don't pull the list back to the top.
                                v.removeOnLayoutChangeListener(this)
                                scrollToTopOfList()
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_sales, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_sync -> mySalesViewModel.reloadSalesCases()
            R.id.menu_search -> {
                // Assumes the context is MainActivity and navigates through its nav_host_fragment.
                // Returning true marks the item as handled, while the sync item falls through to
                // super.
                Navigation.findNavController(context as MainActivity, R.id.nav_host_fragment)
                    .navigate(R.id.to_searchActivity)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.menu_search).isEnabled = isSearchMenuItemEnable
        menu.findItem(R.id.menu_sync).isEnabled = isSearchMenuItemEnable
        // Light gray icons mark the disabled state, and white icons mark the enabled state.
        val colorInt = if (isSearchMenuItemEnable) Color.WHITE else Color.LTGRAY
        // BlendModeColorFilter needs API 29 (Q). Older devices use the PorterDuff overload with
        // the same SRC_ATOP mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val blendModeColorFilter = BlendModeColorFilter(colorInt, BlendMode.SRC_ATOP)
            menu.findItem(R.id.menu_search)?.icon?.colorFilter = blendModeColorFilter
            menu.findItem(R.id.menu_sync)?.icon?.colorFilter = blendModeColorFilter
        } else {
            menu.findItem(R.id.menu_search)?.icon?.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
            menu.findItem(R.id.menu_sync)?.icon?.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun showLoading() = with(binding) {
        salesCaseRecyclerview.visibility = View.GONE
        emptySalesCasesCardView.visibility = View.GONE
        salesListProgressbar.visibility = View.VISIBLE
    }

    /**
     * The empty-state card is not restored here. showSalesCaseList decides between the list and
     * the card when the data arrives.
     */
    private fun hideLoading() = with(binding) {
        salesCaseRecyclerview.visibility = View.VISIBLE
        salesListProgressbar.visibility = View.GONE
    }

    private fun scrollToTopOfList() {
        binding.salesCaseRecyclerview.scrollToPosition(0)
    }
}
