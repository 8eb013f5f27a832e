/*
 * The camera helper reports decoded serials, and a manual dialog takes typed ones. Either way,
 * validate stores the serial in serialNumber and asks ScannerViewModel to check it.
 * scannedLiveData answers: a Valid result finishes with RESULT_OK and the stored serial, and an
 * Invalid one shows an error. cameraHelper.enableScanning is the shared gate between these paths.
 * It is cleared before every check or dialog and set again when the error or dialog is dismissed,
 * so only one serial is in flight at a time.
 */
package ee.pelrirex.paygeeapp.handover.scanner

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem

import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.handover.SerialNumberValidation
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseActivity
import ee.pelrirex.paygeeapp.databinding.ManualSerialDialogBinding
import ee.pelrirex.paygeeapp.databinding.ScannerActivityBinding
import ee.pelrirex.paygeeapp.handover.HandoverActivity
import ee.pelrirex.paygeeapp.util.ScanErrorType
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.activateModalInAnimation
import ee.pelrirex.paygeeapp.util.activateModalOutAnimation
import ee.pelrirex.paygeeapp.util.getProductIdExtra
import ee.pelrirex.paygeeapp.util.getSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.getSalesCaseIdExtra
import ee.pelrirex.paygeeapp.util.getSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.getScreenSize
import ee.pelrirex.paygeeapp.util.handleHome
import ee.pelrirex.paygeeapp.util.putProductIdExtra
import ee.pelrirex.paygeeapp.util.putSalesArticleIdExtra
import ee.pelrirex.paygeeapp.util.putSalesProductIdExtra
import ee.pelrirex.paygeeapp.util.putSerialNumberExtra
import ee.pelrirex.paygeeapp.util.scanErrorType
import ee.pelrirex.paygeeapp.util.setupActionBar
import ee.pelrirex.paygeeapp.util.showErrorDialog

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Scans a serial number with the camera, or takes it typed in, and hands a valid one back to the
 * launching activity together with the ids it was launched with.
 */
class ScannerActivity : BaseActivity() {

    private lateinit var binding: ScannerActivityBinding
    /**
     * This is assigned after the observers are registered, which is safe only because those
     * observers touch it from later callbacks.
     */
    private lateinit var cameraHelper: ScannerCameraHelper

    private val tracker: Tracker by inject()

    /**
     * The product id and sales case id from the launching intent become the view model's
     * constructor parameters.
     */
    private val viewModel: ScannerViewModel by viewModel {
        parametersOf(intent.getProductIdExtra(), intent.getSalesCaseIdExtra())
    }

    // The serial last sent for validation, returned when it is valid.
    private var serialNumber: SerialNumber = SerialNumber.invalid()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScannerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activateModalInAnimation()
        setupActionBar(binding.fendavelToolbar.fendavelToolbar, "", R.drawable.ic_close)

        // The product name for the toolbar title arrives through scannedProductLiveData, observed
        // just below.
        viewModel.init()
        viewModel.getProductNameByProductId(intent.getProductIdExtra())

        viewModel.scannedProductLiveData.observe(this) { productName ->
            supportActionBar?.title = productName
        }

        // Each emission pairs a validation with whether the serial came from the camera (true) or
        // the dialog (false), and the tracker records that origin.
        viewModel.scannedLiveData.observe(this) { (validation, fromScanner) ->
            when (validation) {
                SerialNumberValidation.Valid -> {
                    tracker.trackProductScannedSuccess(fromScanner)
                    // The serial returned is the one validate stored just before the check, not a
                    // value carried in the emission.
                    returnSerialNumber()
                }
                is SerialNumberValidation.Invalid -> {
                    // This when covers the four Invalid cases exhaustively, so a new case will not
                    // compile until it is mapped here.
                    val errorType = when (validation) {
                        SerialNumberValidation.Invalid.AlreadyScanned -> ScanErrorType.ALREADY_SCANNED
                        SerialNumberValidation.Invalid.ProductNotReadyForSale -> ScanErrorType.NOT_READY_FOR_SALE
                        SerialNumberValidation.Invalid.WrongSerialNumberScanned -> ScanErrorType.WRONG_ITEM_IN_STOCK_SCANNED
                        SerialNumberValidation.Invalid.SerialNumberNotInStock -> ScanErrorType.NOT_IN_STOCK
                    }
                    tracker.trackProductScannedFailed(fromScanner, errorType)
                    // NOT_READY_FOR_SALE shows its own string resource, and every other error
                    // takes its text from scanErrorType.
                    val message = if (errorType == ScanErrorType.NOT_READY_FOR_SALE) {
                        getString(R.string.item_not_ready_for_sale)
                    } else {
                        scanErrorType(errorType)
                    }
                    // Scanning resumes once the error is acknowledged.
                    showErrorDialog(message) { cameraHelper.enableScanning = true }
                }
            }
        }

        // The trailing lambda reads cameraHelper, so it relies on being invoked only after this
        // assignment has completed.
        cameraHelper = ScannerCameraHelper(
            LifecycleCameraController(this),
            getScreenSize(),
            ContextCompat.getMainExecutor(this)
        ) {
            // The torch is toggled by a tap on the preview, where the device has one.
            if (cameraHelper.hasFlash) {
                // Each tap flips the torch from its current state.
                binding.scannerView.setOnClickListener {
                    cameraHelper.enableTorch(!cameraHelper.isTorchEnabled)
                }
            }
        }
        binding.scannerView.controller = cameraHelper.cameraController
        // The lambda clears enableScanning before handing over, so frames that arrive during the
        // check are not reported.
        cameraHelper.setupCameraController(this) { scanned ->
            // Called on the analyzer's thread: one serial at a time is checked.
            cameraHelper.enableScanning = false
            // validate writes the activity field and calls the view model, so it runs on the main
            // thread.
            runOnUiThread { validate(scanned, true) }
        }

        // Boxes are reported in the preview's coordinates, so the frame is given in them too.
        binding.focusFrameView.post {
            // post runs this after layout, when locations and sizes are known. With the frame at
            // window (100, 400), the preview at (0, 200) and a 300×150 frame, the rect is (100,
            // 200, 400, 350).
            val frame = IntArray(2).also { binding.focusFrameView.getLocationInWindow(it) }
            val preview = IntArray(2).also { binding.scannerView.getLocationInWindow(it) }
            val left = frame[0] - preview[0]
            val top = frame[1] - preview[1]
            cameraHelper.setFocusFrameRect(
                Rect(left, top, left + binding.focusFrameView.width, top + binding.focusFrameView.height)
            )
        }

        binding.keyboardButton.setOnClickListener { showManualSerialDialog() }
    }

    /**
     * The field is written before the check, so a Valid answer returns exactly this serial.
     */
    private fun validate(serial: SerialNumber, fromScanner: Boolean) {
        serialNumber = serial
        viewModel.isSerialNumberValid(serial, fromScanner)
    }

    private fun showManualSerialDialog() {
        // Camera results pause while the dialog is open, so a camera hit cannot start a second
        // check alongside the typed one.
        cameraHelper.enableScanning = false
        val dialogBinding = ManualSerialDialogBinding.inflate(layoutInflater)
        // Every way out of the dialog either starts a check or sets enableScanning again: OK,
        // Cancel, and cancelling by back or an outside tap.
        MaterialAlertDialogBuilder(this)
            .setView(dialogBinding.root)
            .setPositiveButton(R.string.ok) { _, _ ->
                val serial = dialogBinding.serialTextInputLayout.editText?.text?.toString()?.trim().orEmpty()
                // A blank entry or a missing edit text trims to an empty string, which resumes
                // scanning without any check.
                if (serial.isNotEmpty()) {
                    validate(SerialNumber(serial), false)
                } else {
                    cameraHelper.enableScanning = true
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> cameraHelper.enableScanning = true }
            .setOnCancelListener { cameraHelper.enableScanning = true }
            .show()
    }

    /**
     * The presentation id is read under KEY_PRESENTATION_ID and written back under
     * HandoverActivity.PRESENTATION_ID. The other ids are copied unchanged from the launch intent.
     */
    private fun returnSerialNumber() {
        val result = Intent()
            .putExtra(HandoverActivity.PRESENTATION_ID, intent.getStringExtra(KEY_PRESENTATION_ID))
        result.putSerialNumberExtra(serialNumber)
        result.putSalesProductIdExtra(intent.getSalesProductIdExtra())
        result.putSalesArticleIdExtra(intent.getSalesArticleIdExtra())
        result.putProductIdExtra(intent.getProductIdExtra())
        // The result is set before finish so that it is delivered to the launching activity.
        setResult(RESULT_OK, result)
        finish()
        // The exit animation follows finish, the same order as in onBackPressed.
        activateModalOutAnimation()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        handleHome(item)
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        activateModalOutAnimation()
    }

    companion object {
        /**
         * Key under which launchScannerActivity passes the presentation id.
         */
        const val KEY_PRESENTATION_ID = "KEY_PRESENTATION_ID"
    }
}
