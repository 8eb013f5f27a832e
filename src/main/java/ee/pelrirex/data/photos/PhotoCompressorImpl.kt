/*
 * Turns an image file into compressed bytes. It decodes the file into a bitmap, rotates it by its
 * EXIF orientation, scales it to 900 pixels wide keeping the aspect ratio, and encodes it at
 * quality 90. Failures to open, decode or read EXIF return DeviceNetwork as a Left instead of
 * throwing.
 */
package ee.pelrirex.data.photos

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import arrow.core.raise.either

import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.photos.PhotoCompressor

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import timber.log.Timber

class PhotoCompressorImpl : PhotoCompressor {

    companion object {
        private const val TARGET_WIDTH = 900
        private const val IMAGE_QUALITY = 90
    }

    override fun compressImage(file: File): Either<ErrorReason, ByteArray> = either {
        // bind() ends the block at the first Left, so EXIF is read only after the bitmap decoded.
        val bitmap = loadBitmap(file).bind()
        val exif = getExif(file.absolutePath).bind()
        bitmap.rotate(exif = exif)
            .resize(targetWidth = TARGET_WIDTH)
            .compress(imageQuality = IMAGE_QUALITY)
            .toByteArray()
    }

    private fun loadBitmap(file: File): Either<ErrorReason, Bitmap> {
        var inputStream: InputStream? = null
        return try {
            inputStream = FileInputStream(file)
            // decodeStream gives null for data it cannot decode, which becomes a Left, and the
            // finally block still closes the stream after this return.
            return BitmapFactory.decodeStream(inputStream)?.right() ?: DeviceNetwork.left()
        } catch (e: IOException) {
            Timber.e(e)
            DeviceNetwork.left()
        } finally {
            inputStream?.close()
        }
    }
}
