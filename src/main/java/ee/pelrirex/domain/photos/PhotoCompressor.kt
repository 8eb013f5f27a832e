/*
 * Turns an image file into compressed bytes, or into an error reason.
 */
package ee.pelrirex.domain.photos

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import java.io.File

interface PhotoCompressor {

    fun compressImage(file: File): Either<ErrorReason, ByteArray>

}
