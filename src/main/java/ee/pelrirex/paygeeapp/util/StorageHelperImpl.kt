/*
 * Backs StorageHelper with the public Pictures directory, the external storage state, and a Uri
 * that is file-based or FileProvider-based depending on SDK.
 */
package ee.pelrirex.paygeeapp.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

class StorageHelperImpl(private val context: Context) : StorageHelper {

    override fun getPhotoDirectory(): File {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
    }

    override fun isExternalStorageUnavailable(): Boolean {
        return Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()
    }

    override fun createFileUri(fendavelDir: File, filename: String, absoluteFile: File): Uri {
        return if (Build.VERSION.SDK_INT < 23) Uri.fromFile(File(fendavelDir.path + File.separator + filename).absoluteFile) else FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", absoluteFile)
    }
}
