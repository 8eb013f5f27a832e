/*
 * Lists the products of one sales article and returns the user's choice to the caller, either
 * directly or after a scan. The view model is built from the sales product and article IDs in the
 * launching intent. Its article name becomes the toolbar title, and its product list fills the
 * recycler view. One adapter action returns the product at once. The other checks camera and
 * storage permissions and, when they are held, starts the scanner with the presentation, sales
 * product, article, product and sales case IDs. A scan result whose five extras are all valid is
 * copied into a RESULT_OK intent, and the activity finishes.
 */
package ee.pelrirex.paygeeapp.handover.productselection

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.ProductSelectionActivityBinding
import ee.pelrirex.paygeeapp.handover.HandoverActivity
import ee.pelrirex.paygeeapp.handover.scanner.launchScannerActivity
import ee.pelrirex.paygeeapp.util.CameraAndStoragePermissions
import ee.pelrirex.paygeeapp.util.PhotoHelper
import ee.pelrirex.paygeeapp.util.getProductIdExtra
import ee.pelrirex.paygeeapp.util.getSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.getSerialNumberExtra
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.putProductIdExtra
import ee.pelrirex.paygeeapp.util.putSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.putSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.putSerialNumberExtra
import ee.pelrirex.paygeeapp.util.setupActionBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ProductSelectionActivity : BaseActivity() {
    companion object {
        /**
         * Extra key for the presentation ID. The same key is used on the launching intent, the
         * scan result and both result intents.
         */
        const val KEY_PRESENTATION_ID: String = "PRESENTATION_ID"
    }

    private lateinit var binding: ProductSelectionActivityBinding
    /**
     * The delegate is lazy. The intent extras are read when viewModel.init() first touches it in
     * onCreate, after the intent is available.
     */
    private val viewModel: ProductSelectionViewModel by viewModel() {
        parametersOf(intent.getSalesProductIdExtra(), intent.getSalesArticleIdExtra())
    }

    private val photoHelper by inject<PhotoHelper> { parametersOf(this@ProductSelectionActivity) }
    /**
     * Set when the user picks a product to scan. It starts as the invalid sentinel until then.
     */
    var productId: ProductId = ProductId.invalid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductSelectionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.init()

        viewModel.articleNameLiveData.observe(this) {
            setupActionBar(binding.fendavelToolbar.fendavelToolbar, it)
        }
        // Each emission builds a new layout manager and adapter, so the list is replaced rather
        // than diffed.
        viewModel.productsLiveData.observe(this) { result ->
            binding.productSelectionRecyclerView.layoutManager = LinearLayoutManager(this)
            // The first callback takes the scan path through the permission check. The second
            // returns the product without a serial number.
            val adapter = ProductAdapter(
                { productId ->
                    this@ProductSelectionActivity.productId = productId;
                    askMultiplePermissions(productId)
                },
                { productId -> sendResult(productId) }
            )
            binding.productSelectionRecyclerView.adapter = adapter
            adapter.updateList(result)
        }
        viewModel.errorLiveData.observe(this) {
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires. On a full grant it only logs.
     * The scanner is started on a later tap, once hasPermissions passes.
     */
    private val requestCameraPermissionsLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            if (!permissions.containsValue(false)) {
                Timber.d("All permissions granted")
            }
        }

    private fun askMultiplePermissions(productId: ProductId) {
        // When any permission is missing, the scanner is not started on this tap.
        if (!viewModel.hasPermissions(CameraAndStoragePermissions)) {
            requestCameraPermissionsLauncher.launch(viewModel.getPermissions(CameraAndStoragePermissions))
        } else {
            launchScannerActivity(
                getPresentationId(),
                intent.getSalesProductIdExtra(),
                intent.getSalesArticleIdExtra(),
                productId,
                intent.getSalesCaseIdExtra()
            )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }


    /**
     * Passes a complete scan result back to the caller together with the selected product.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is handled here when either the request code matches or the result is OK.
        // Only when neither holds is it passed to super.
        if (requestCode == HandoverActivity.REQUEST_CODE_SCANNED || resultCode == RESULT_OK) {
            // With no data, the method returns without setting a result, and the activity stays
            // open.
            if (data == null) return
            val serialNumber = data.getSerialNumberExtra()
            val presentationId = data.getStringExtra(KEY_PRESENTATION_ID)
            val salesProductId = data.getSalesProductIdExtra()
            val salesArticleId = data.getSalesArticleIdExtra()
            val productId = data.getProductIdExtra()
            // If any extra is missing or invalid, the method returns early and no result is set.
            // For example, a blank presentation ID makes checkExtrasValidity false.
            if (!checkExtrasValidity(
                    serialNumber,
                    presentationId,
                    salesProductId,
                    salesArticleId,
                    productId
                )
            ) return

            // All IDs here come from the returned data, not from this activity's own intent.
            val resultIntent = Intent(this, HandoverActivity::class.java)
            resultIntent.putSerialNumberExtra(serialNumber)
            resultIntent.putProductIdExtra(productId)

            resultIntent.putSalesProductIdExtra(salesProductId)
            resultIntent.putSalesArticleIdExtra(salesArticleId)
            setResult(
                Activity.RESULT_OK, resultIntent
                    .putExtra(KEY_PRESENTATION_ID, presentationId)
            )
            finish()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Returns true only when no ID equals its invalid() sentinel and the presentation ID is
     * neither null nor empty.
     */
    private fun checkExtrasValidity(
        serialNumber: SerialNumber,
        presentationId: String?,
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId
    ) = !(serialNumber == SerialNumber.invalid() ||
            presentationId.isNullOrEmpty() ||
            salesProductId == SalesProductId.invalid() ||
            salesArticleId == SalesArticleId.invalid() ||
            productId == ProductId.invalid())

    /**
     * A missing extra becomes an empty string, so callers never get null.
     */
    private fun getPresentationId() = intent.getStringExtra(KEY_PRESENTATION_ID).orEmpty()

    /**
     * Unlike the scan path, the sales IDs and presentation ID come from this activity's launching
     * intent, and no serial number is set.
     */
    private fun sendResult(productId: ProductId) {
        val resultIntent = Intent(this, HandoverActivity::class.java)
        resultIntent.putProductIdExtra(productId)
        resultIntent.putSalesProductIdExtra(intent.getSalesProductIdExtra())
        resultIntent.putSalesArticleIdExtra(intent.getSalesArticleIdExtra())
        setResult(
            Activity.RESULT_OK, resultIntent
                .putExtra(KEY_PRESENTATION_ID, getPresentationId())
        )
        finish()
    }
}
