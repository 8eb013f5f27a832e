package ee.pelrirex.paygeeapp.handover.scanner

import android.graphics.Rect
import android.util.Size

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.TorchState
import androidx.camera.mlkit.vision.MlKitAnalyzer
import androidx.camera.view.CameraController
import androidx.camera.view.LifecycleCameraController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode

import ee.pelrirex.domain.handover.SerialNumber

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * Helper class providing scanner logic needed with CameraX
 *
 * @property screenSize is used as the preview target size
 * @param initListener is called after CameraProvider is initialized and cameraController is set up
 */
internal class ScannerCameraHelper(
    val cameraController: LifecycleCameraController,
    private val screenSize: Size,
    private val mainExecutor: Executor,
    private val initListener: () -> Unit
) {
    /**
     * Stays OFF until the camera is initialised and the first torch update is observed.
     */
    private var torchState: Int = TorchState.OFF

    /**
     * indicates whether QR scanning is enabled or not
     */
    var enableScanning: Boolean = true

    /**
     * Determines whether device has a flash unit or not
     */
    var hasFlash = false
        private set

    /**
     * Method sets the focus frame rectangle
     *
     * used for determining whether QR code is placed inside or outside given area
     * for scanning validation
     *
     * @param focusFrameRect is the size of the current focus frame
     */
    fun setFocusFrameRect(focusFrameRect: Rect) {
        // The values are copied, so later changes to the caller's Rect have no effect. They must
        // be in view coordinates, the system the analyzer reports boxes in.
        scanFocusFrameRect.set(
            focusFrameRect.left,
            focusFrameRect.top,
            focusFrameRect.right,
            focusFrameRect.bottom
        )
    }

    private val scanFocusFrameRect = Rect()

    fun setupCameraController(
        lifecycleOwner: LifecycleOwner,
        scanListener: (serialNumber: SerialNumber) -> Unit
    ) {
        val barcodeScannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS).build()

        val barcodeScanner = BarcodeScanning.getClient(barcodeScannerOptions)
        // The analyzer and scanListener run on this single thread, not on the main thread, and
        // frames are handled one at a time.
        val executor = Executors.newSingleThreadExecutor()
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                barcodeScanner.close()
                executor.shutdown()
            }
        })

        val mlKitAnalyzer = MlKitAnalyzer(
            listOf(barcodeScanner),
            ImageAnalysis.COORDINATE_SYSTEM_VIEW_REFERENCED,
            executor
        ) { result ->
            if (enableScanning) {
                processScannedBarcodes(result, barcodeScanner, scanListener)
            }
        }
        cameraController.apply {
            setEnabledUseCases(CameraController.IMAGE_ANALYSIS)
            setPreviewTargetSize(CameraController.OutputSize(screenSize))
            setImageAnalysisAnalyzer(executor, mlKitAnalyzer)
            cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        }

        cameraController.run {
            // cameraInfo and hasFlash are only valid once this future completes. The listener runs
            // on mainExecutor, so initListener is called on it.
            initializationFuture.addListener({
                // listen for torch state changes
                cameraInfo?.torchState?.observe(lifecycleOwner) {
                    this@ScannerCameraHelper.torchState = it
                }
                hasFlash = cameraController.cameraInfo?.hasFlashUnit() ?: false
                // controller initialized
                initListener()
            }, mainExecutor)

            bindToLifecycle(lifecycleOwner)
        }
    }

    fun enableTorch(isEnabled: Boolean) {
        // Does nothing while cameraControl is still null before initialisation.
        cameraController.cameraControl?.enableTorch(isEnabled)
    }

    private fun processScannedBarcodes(
        result: MlKitAnalyzer.Result,
        barcodeScanner: BarcodeScanner,
        scanListener: (serialNumber: SerialNumber) -> (Unit)
    ) {
        val scannedBarcodes = result.getValue(barcodeScanner)
        if (scannedBarcodes?.isNotEmpty() == true) {
            // Only the first detected barcode is used, even when a frame holds several.
            val serial = scannedBarcodes.firstOrNull()?.rawValue
            val boundingBox = scannedBarcodes.firstOrNull()?.boundingBox

            // check whether barcodes are inside the focus frame
            if (!serial.isNullOrEmpty() && boundingBox != null) {
                // The whole box must lie inside the frame; a partial overlap is ignored.
                if (scanFocusFrameRect.contains(boundingBox)) {
                    scanListener(SerialNumber(serial))
                }
            }
        }
    }

    val isTorchEnabled: Boolean
        get() = torchState == TorchState.ON
}
