/*
 * Screen that runs a sales case as a scrolling list of flow cards. The sales case id comes from
 * saved state or the intent, and the customer id from the intent. The view model loads flow data
 * first; the activity then gets or creates a Koin scope named after the sales case and takes the
 * card view factory and card data objects from it. Only when card data is ready does it build the
 * adapter, enable the note menu and start observing cards. Any load error shows a dialog that
 * closes the screen.
 */
package ee.pelrirex.paygeeapp.salesflow

import android.app.Activity
import android.content.Intent
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.paygeeapp.util.putLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.putSalesCaseIdExtra
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearSmoothScroller
import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.Card
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.base.FlowCardAdapter
import ee.pelrirex.paygeeapp.databinding.SalesFlowActivityBinding
import ee.pelrirex.paygeeapp.injection.getSalesCaseScopeId
import ee.pelrirex.paygeeapp.salesflow.cards.FlowCardViewFactory
import ee.pelrirex.paygeeapp.salesflow.note.NoteDialog
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getLocalCustomerIdExtra
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.Tracker
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class SalesFlowActivity : BaseActivity() {

    companion object {
        const val SCOPE_NAME = "salesFlowScope"
    }

    private val viewModel: SalesFlowViewModel by viewModel()
    private val imageLoader: ImageLoader by inject()
    private val tracker: Tracker by inject()

    private lateinit var binding: SalesFlowActivityBinding
    private var customerHeader: CustomerHeaderView? = null

    private lateinit var flowCardViewFactory: FlowCardViewFactory
    private lateinit var flowCardAdapter: FlowCardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SalesFlowActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        setupActionBar(binding.fendavelToolbar.fendavelToolbar, getSalesCaseTitle())

        viewModel.initFlowData(getSalesCaseId(savedInstanceState), getCustomerId())

        viewModel.flowDataInitialized.observe(this) {
            val scopeName = getSalesCaseScopeId(it.salesCase.localSalesCaseId)
            // Reusing an existing scope for the same sales case gives a recreated activity the
            // same scoped objects instead of new ones.
            val salesCaseScope = getKoin().getScopeOrNull(scopeName)
                ?: getKoin().createScope(scopeName, named(SCOPE_NAME))
            // Must be assigned before initCardData, because the adapter built on
            // cardDataInitialized uses it.
            flowCardViewFactory =
                salesCaseScope.get { parametersOf(it.salesCase.localSalesCaseId) }
            viewModel.initCardData(salesCaseScope.get(), salesCaseScope)
        }
        viewModel.cardDataInitialized.observe(this) { initialized ->
            if (initialized) {
                flowCardAdapter = FlowCardAdapter(flowCardViewFactory)
                binding.cardList.adapter = flowCardAdapter
                // Re-runs onPrepareOptionsMenu, which enables the note item now that flow data is
                // set.
                invalidateOptionsMenu() // now we can enable the menu
                present()
            }
        }
        viewModel.errorLiveData.observe(this) { error ->
            val customErrorMessage = error.messageId ?: R.string.generic_error
            val dialogMessage = getString(customErrorMessage)

            // The screen is closed from the dialog's callback, and the failure is tracked.
            showErrorDialog(dialogMessage) {
                finish()
            }
            tracker.trackOpenSalesCaseFailed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_note, menu)
        return true
    }

    /**
     * Disables the note button while [FlowData] hasn't been retrieved yet
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.note)?.isEnabled =
            viewModel.flowDataInitialized.value != null
        return super.onPrepareOptionsMenu(menu)
    }

    private fun present() {
        customerHeader = CustomerHeaderView(this, viewModel.customerLiveData, binding.customerHeader.customerHeaderLayout, imageLoader)
        viewModel.cards.observe(this) {
            showCards(it)

            // After each new list the view scrolls to the last card, e.g. position 4 for 5 cards.
            flowCardAdapter.itemCount.let {
                smoothScrollToPosition(it - 1)
            }

        }
        viewModel.jumpToIndex.observe(this) { index ->
            index?.let {
                smoothScrollToPosition(it)
            }
        }
        viewModel.saleCompleted.observe(this) {
            finish()
        }
        // Each changed card type is updated with the same flow data, rather than reloading the
        // whole list.
        viewModel.itemUpdateLiveData.observe(this) { updateData ->
            val (updatedCards, flowData) = updateData
            updatedCards.forEach { updatedCardType ->
                flowCardAdapter.updateCard(updatedCardType to flowData)
            }
        }
    }

    /**
     * Saved state wins over the intent, so the id written in onSaveInstanceState is used again
     * after recreation.
     */
    private fun getSalesCaseId(savedInstanceState: Bundle? = null): LocalSalesCaseId {
        savedInstanceState?.getSalesCaseIdExtra()?.let { return it }
        return intent.getSalesCaseIdExtra()
    }

    /**
     * An invalid id from the intent becomes null, so the view model gets null rather than an
     * invalid id.
     */
    private fun getCustomerId(): LocalCustomerId? {
        val customerId = intent.getLocalCustomerIdExtra()
        return if (customerId != LocalCustomerId.invalid()) {
            customerId
        } else {
            null
        }
    }

    private fun showCards(salesData: Pair<List<Card>, FlowData>) {
        flowCardAdapter.updateList(salesData)
    }

    /**
     * SNAP_TO_START stops the scroll with the target card aligned to the top of the list; nothing
     * happens if the list has no layout manager.
     */
    private fun smoothScrollToPosition(position: Int) {
        object : LinearSmoothScroller(this) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }.also {
            it.targetPosition = position
            binding.cardList.layoutManager?.startSmoothScroll(it)
        }
    }

    /**
     * Reads the intent only, not saved state: an invalid id there titles the screen as a new sale.
     */
    private fun getSalesCaseTitle(): String {
        return if (getSalesCaseId() == LocalSalesCaseId.invalid()) {
            getString(R.string.new_sale)
        } else getString(R.string.unfinished_sale)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is handled before the switch, for every item.
        handleHome(item)
        return when (item.itemId) {
            R.id.note -> {
                with(viewModel) {
                    // The note dialog opens only for a valid sales case id, but the click is
                    // consumed either way.
                    if (salesCaseId != LocalSalesCaseId.invalid()) {
                        NoteDialog.newInstance(salesCaseId)
                            .show(supportFragmentManager, NoteDialog.TAG)
                    }
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the view model's current id, which getSalesCaseId prefers over the intent on
        // recreation.
        outState.putSalesCaseIdExtra(viewModel.salesCaseId)
    }
}

/**
 * A null argument leaves that extra out. The defaults put invalid ids, which the activity titles
 * as a new sale and maps to no customer.
 */
fun Activity.launchSalesFlowActivity(
        localSalesCaseId: LocalSalesCaseId? = LocalSalesCaseId.invalid(),
        localCustomerId: LocalCustomerId? = LocalCustomerId.invalid()) {
    val intent = Intent(this, SalesFlowActivity::class.java)
    localSalesCaseId?.let { intent.putSalesCaseIdExtra(it) }
    localCustomerId?.let { intent.putLocalCustomerIdExtra(it) }
    startActivity(intent)
}
