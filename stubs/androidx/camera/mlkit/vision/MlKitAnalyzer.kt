// Stands in for androidx.camera.mlkit.vision.MlKitAnalyzer (androidx.camera:camera-mlkit-vision),
// which is not served: hands each camera frame to the ML Kit detectors one after another, in the
// coordinate system asked for, and gives the consumer their results once all are done.
package androidx.camera.mlkit.vision

import android.graphics.Matrix
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer
import com.google.mlkit.vision.interfaces.Detector
import java.util.concurrent.Executor

class MlKitAnalyzer(
    private val detectors: List<Detector<*>>,
    private val targetCoordinateSystem: Int,
    private val executor: Executor,
    private val consumer: Consumer<Result>,
) : ImageAnalysis.Analyzer {

    // Sensor to target coordinates, given by CameraX through updateTransform.
    private var sensorToTarget: Matrix? = null

    override fun getTargetCoordinateSystem(): Int = targetCoordinateSystem

    override fun updateTransform(matrix: Matrix?) {
        sensorToTarget = matrix
    }

    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        val sensorToTarget = sensorToTarget
        if (image == null || (targetCoordinateSystem != ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL && sensorToTarget == null)) {
            imageProxy.close()
            return
        }
        // Buffer to target: back from the buffer to the sensor, then on to the target.
        val transform = sensorToTarget?.let {
            Matrix().apply {
                imageProxy.imageInfo.sensorToBufferTransformMatrix.invert(this)
                postConcat(it)
            }
        }
        val rotation = imageProxy.imageInfo.rotationDegrees
        val values = HashMap<Detector<*>, Any?>()

        fun detect(index: Int) {
            if (index == detectors.size) {
                imageProxy.close()
                executor.execute { consumer.accept(Result(values)) }
                return
            }
            @Suppress("UNCHECKED_CAST")
            val detector = detectors[index] as Detector<Any?>
            val task = if (transform != null) detector.process(image, rotation, transform) else detector.process(image, rotation)
            task.addOnCompleteListener(executor) {
                values[detector] = if (it.isSuccessful) it.result else null
                detect(index + 1)
            }
        }
        detect(0)
    }

    /** The results of one frame, by detector; null where the detector failed. */
    class Result internal constructor(private val values: Map<Detector<*>, Any?>) {
        @Suppress("UNCHECKED_CAST")
        fun <T> getValue(detector: Detector<T>): T? = values[detector] as T?
    }
}
