/*
 * Abstracts the photo directory, the storage-mounted check and how a photo file becomes a Uri.
 */
package ee.pelrirex.paygeeapp.util

import android.net.Uri
import java.io.File

interface StorageHelper {

    fun getPhotoDirectory(): File

    fun isExternalStorageUnavailable(): Boolean

    fun createFileUri(fendavelDir: File, filename: String, absoluteFile: File): Uri
}
