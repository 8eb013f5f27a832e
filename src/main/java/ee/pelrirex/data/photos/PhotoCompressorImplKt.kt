@file:JvmName("PhotoCompressorImplKt")

package ee.pelrirex.data.photos

import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build

import androidx.exifinterface.media.ExifInterface

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.roundToInt

internal fun getExif(filename: String): Either<ErrorReason, ExifInterface> {
    return try {
        ExifInterface(filename).right()
    } catch (ioException: IOException) {
        DeviceNetwork.left()
    }
}

internal fun Bitmap.rotate(orientation: Int = ExifInterface.ORIENTATION_NORMAL, exif: ExifInterface): Bitmap {
    // Read EXIF data
    val exifOrientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, orientation)
    // Rotate bitmap to have correct orientation
    val degrees: Int = exifToDegrees(exifOrientation)
    // The default orientation applies only when the tag is absent. Only an explicit UNDEFINED
    // skips the copy; every other value, including 0 degrees, creates a new bitmap.
    if (exifOrientation == ExifInterface.ORIENTATION_UNDEFINED) return this
    val matrix = Matrix().apply {
        preRotate(degrees.toFloat())
    }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

internal fun Bitmap.resize(targetWidth: Int): Bitmap =
    Bitmap.createScaledBitmap(
        this,
        targetWidth,
        calculateNewHeight(bm = this, targetWidth),
        false,
    )

/**
 * Keeps the aspect ratio. For example, 3000x4000 at width 900 gives a scale of 0.3 and a height of
 * 1200. Images narrower than the target are enlarged.
 */
private fun calculateNewHeight(bm: Bitmap, targetWidth: Int): Int {
    val percentage = targetWidth.toFloat() / bm.width
    return (bm.height * percentage).roundToInt()
}

internal fun Bitmap.compress(imageQuality: Int): ByteArrayOutputStream =
    ByteArrayOutputStream().also { compress(getImageFormat(), imageQuality, it) }

/**
 * From API 30 on, WEBP_LOSSY is used at the given quality. Older versions use
 * lossy WEBP at that quality.
 */
private fun getImageFormat() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Bitmap.CompressFormat.WEBP_LOSSY
    } else {
        Bitmap.CompressFormat.WEBP
    }

/**
 * Determine the degrees of rotation necessary to provide an upright view.
 *
 * @param exifOrientation the EXIF orientation value.
 * @return the necessary degrees of rotation.
 */
private fun exifToDegrees(exifOrientation: Int): Int {
    return when (exifOrientation) {
        // Only pure rotations are mapped. Mirrored or transposed orientations give 0, so flips are
        // not corrected.
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}
