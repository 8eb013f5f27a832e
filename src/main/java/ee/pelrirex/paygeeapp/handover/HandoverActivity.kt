/*
 * Shows the handover items of one sales case in a list and turns each row action into a scanner
 * launch, a product-selection launch or an amount save. The view model is created with the sales
 * case id from the launching intent. The activity passes row data into it and observes its
 * LiveData to drive the toolbar title, loading state, list contents, dialogs, the complete button
 * and closing. Results reaching onActivityResult are checked and saved as a serial-tracked or bulk
 * item, and each save triggers a fresh data load.
 */
package ee.pelrirex.paygeeapp.handover

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.HandoverActivityBinding
import ee.pelrirex.paygeeapp.handover.productselection.launchProductSelectionActivity
import ee.pelrirex.paygeeapp.handover.scanner.launchScannerActivity
import ee.pelrirex.paygeeapp.main.launchMainActivity
import ee.pelrirex.paygeeapp.util.CameraAndStoragePermissions
import ee.pelrirex.paygeeapp.util.PhotoHelper
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.getProductIdExtra
import ee.pelrirex.paygeeapp.util.getSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.getSerialNumberExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class HandoverActivity : BaseActivity() {

    private lateinit var binding: HandoverActivityBinding
    private lateinit var adapter: HandoverItemsAdapter
    /**
     * Created lazily on first access with the sales case id read from the intent, so the intent
     * must already hold that extra when onCreate first touches viewModel.
     */
    private val viewModel: HandoverViewModel by viewModel { parametersOf(intent.getSalesCaseIdExtra()) }
    /**
     * Resolved lazily by Koin with this activity passed as its parameter.
     */
    private val photoHelper: PhotoHelper by inject { parametersOf(this) }

    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * callback only logs, so after granting access the user has to tap scan again to reach the
     * scanner.
     */
    private val requestCameraPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // Logs only when no permission in the result map was denied; an empty map also counts
            // as granted.
            if (!it.containsValue(false)) {
                Timber.d("All permissions granted")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HandoverActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activateModalInAnimation()

        setupActionBar(binding.fendavelToolbar.fendavelToolbar)

        // The scan callback copies the row's ids onto the view model before the permission check,
        // so they are stored whether or not the scanner is actually launched.
        adapter = HandoverItemsAdapter(
            scanListener = { presentationId, salesProductId, salesArticleId, productId ->
                with(viewModel) {
                    this.presentationId = presentationId
                    this.salesProductId = salesProductId
                    this.articleId = salesArticleId
                    this.productId = productId
                }
                askMultiplePermissions(presentationId, salesProductId, salesArticleId, productId)
            },
            selectionListener = { salesProductId, salesArticleId, presentationId ->
                launchProductSelectionActivity(
                    salesProductId,
                    salesArticleId,
                    presentationId,
                    intent.getSalesCaseIdExtra()
                )
            },
            changeAmountListener = { salesProductId, salesArticleId, productId, presentationId, amount ->
                viewModel.saveNewArticleAmount(
                    salesProductId,
                    salesArticleId,
                    productId,
                    presentationId,
                    amount
                )
            }
        )

        with(binding) {
            handoverItemsRecyclerView.layoutManager = LinearLayoutManager(this@HandoverActivity)
            handoverItemsRecyclerView.adapter = adapter
        }

        // Called before the observers below are attached; LiveData hands each observer its latest
        // value when it becomes active, so values set during init are still delivered.
        viewModel.init()

        // The emitted title is a string resource id, resolved here and applied along with the
        // close icon.
        viewModel.toolbarTitleLiveData.observe(this) { title ->
            setupActionBar(
                findViewById<Toolbar>(R.id.fendavelToolbar),
                getString(title),
                R.drawable.ic_close
            )
        }

        // The progress bar and the list are always toggled opposite each other, so only one is
        // visible at a time.
        viewModel.loadingLiveData.observe(this) {
            with(binding) {
                handoverProgressBar.visibility = if (it) View.VISIBLE else View.GONE
                handoverItemsRecyclerView.visibility = if (it) View.GONE else View.VISIBLE
            }
        }

        with(viewModel) {
            handoverDataLiveData.observe(this@HandoverActivity) { handoverDataList ->
                with(binding.handoverItemsRecyclerView) {
                    // Keep the scroll position across list updates
                    val state = layoutManager?.onSaveInstanceState()
                    // The qualified receiver is needed because inside with(recyclerView) a bare
                    // adapter would resolve to RecyclerView.adapter, not this activity's
                    // HandoverItemsAdapter.
                    this@HandoverActivity.adapter.apply {
                        updateList(handoverDataList)
                    }
                    layoutManager?.onRestoreInstanceState(state)
                }
            }

            // This observer only ever shows the empty text and never hides it again.
            emptySectionsLiveData.observe(this@HandoverActivity) {
                binding.emptyHandoverTextView.visibility = View.VISIBLE
            }

            // For ["A", "B"] the message text is "- A\n- B"; an empty list still yields "- ".
            missingItemsLiveData.observe(this@HandoverActivity) { skippedItems ->
                showMissingItemsDialog(skippedItems.joinToString(separator = "\n- ", prefix = "- "))
            }

            // Each successful save reloads the handover data, which in turn refreshes the list
            // through handoverDataLiveData.
            handoverSavedLiveData.observe(this@HandoverActivity) {
                getHandoverData()
            }

            handoverCompleteLiveData.observe(this@HandoverActivity) { handoverCompleted ->
                binding.completeHandoverButton.visibility = if (handoverCompleted) View.VISIBLE else View.GONE
            }
        }

        binding.completeHandoverButton.setOnClickListener {
            viewModel.setHandoverComplete()
        }

        // A false value is ignored; only true closes the screen with the modal exit animation.
        viewModel.finishActivityLiveData.observe(this) { finishActivity ->
            if (finishActivity) {
                finish()
                activateModalOutAnimation()
            }
        }
    }

    private fun askMultiplePermissions(
        presentationId: String,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId
    ) {
        // When the permissions are missing, this only requests them and does not open the scanner.
        if (!viewModel.hasPermissions(CameraAndStoragePermissions)) {
            requestCameraPermissionsLauncher.launch(
                viewModel.getPermissions(CameraAndStoragePermissions)
            )
        } else {
            launchScannerActivity(
                presentationId = presentationId,
                salesProductId = salesProductId,
                salesArticleId = salesArticleId,
                productId = productId,
                salesCaseId = intent.getSalesCaseIdExtra()
            )
        }
    }

    /**
     * Not cancelable, so the user must pick a button, and both buttons close this screen. The
     * positive button also opens the main activity on the stocks fragment, which still runs
     * because finish() does not stop the rest of the handler.
     */
    private fun showMissingItemsDialog(skippedItems: String) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.missing_items)
            .setIcon(R.drawable.ic_red_exclamation)
            .setCancelable(false)
            .setMessage(getString(R.string.missing_items_message, skippedItems))
            .setNeutralButton(R.string.go_back) { dialog, _ ->
                dialog.dismiss()
                finish()
                activateModalOutAnimation()
            }
            .setPositiveButton(R.string.view_stocks) { dialog, _ ->
                dialog.dismiss()
                finish()
                activateModalOutAnimation()
                launchMainActivity(R.id.stocksFragment)
            }
            .show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activateModalOutAnimation()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Uses OR, so a result with request code 1000 is handled even when cancelled, and any
        // request code with RESULT_OK is handled too. A cancelled result with null data falls back
        // to invalid markers and then fails the validity check, so nothing is saved.
        if (requestCode == REQUEST_CODE_SCANNED || resultCode == RESULT_OK) {
            // Each missing extra falls back to its invalid marker or an empty presentation id,
            // which checkExtrasValidity then rejects.
            val serialNumber = data?.getSerialNumberExtra() ?: SerialNumber.invalid()
            val presentationId = data?.getStringExtra(PRESENTATION_ID) ?: ""
            val salesProductId = data?.getSalesProductIdExtra() ?: SalesProductId.invalid()
            val articleId = data?.getSalesArticleIdExtra() ?: SalesArticleId.invalid()
            val productId = data?.getProductIdExtra() ?: ProductId.invalid()

            if (checkExtrasValidity(presentationId, salesProductId, articleId, productId)) {
                // A valid serial number means the item is serial-tracked; otherwise it is saved as
                // a bulk item without a serial.
                if (serialNumber != SerialNumber.invalid()) {
                    viewModel.saveSerialTrackedItem(
                        salesProductId,
                        articleId,
                        productId,
                        serialNumber,
                        presentationId
                    )
                } else {
                    viewModel.saveSelectedBulkItem(
                        salesProductId,
                        articleId,
                        productId,
                        presentationId
                    )
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun checkExtrasValidity(
        presentationId: String,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId
    ): Boolean {
        // All four values must be set; a single invalid id or an empty presentation id blocks both
        // save paths.
        return presentationId.isNotEmpty() &&
                salesProductId != SalesProductId.invalid() &&
                salesArticleId != SalesArticleId.invalid() &&
                productId != ProductId.invalid()
    }

    companion object {
        /**
         * Intent extra key under which the presentation id is read back in onActivityResult.
         */
        const val PRESENTATION_ID = "PRESENTATION_ID"
        /**
         * Request code that onActivityResult accepts regardless of the result code.
         */
        const val REQUEST_CODE_SCANNED = 1000
    }
}
