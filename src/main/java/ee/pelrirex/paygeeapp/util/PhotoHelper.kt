package ee.pelrirex.paygeeapp.util

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import ee.pelrirex.paygeeapp.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PhotoHelper(
    private val storageHelper: StorageHelper,
    private val permissionProvider: PermissionProvider,
    private val context: Context
) {

    /**
     * None of these constants is read inside this class, and the intents built here do not carry
     * them.
     */
    companion object {
        const val REQUEST_CODE_TAKE_PHOTO = 23
        const val REQUEST_CODE_OPEN_GALLERY = 24
        const val PERMISSION_REQUESTED = 4
    }

    /**
     * Turns the URI of a picked or captured image into a file:// path for upload.
     * Gallery URIs are resolved through the content resolver, other URIs are rewritten directly.
     */
    fun formatImagePathForUpload(inImageFileUri: Uri, packageName: String): String? {

        val outputImageFilePath: String?

        when {
            // A failed media-store lookup makes the whole result null. Unlike the else branch,
            // this branch leaves spaces in the path unescaped.
            isNewGooglePhoto(inImageFileUri) || isGenericGalleryPhotoUri(inImageFileUri) -> {
                val filePath = getDataColumn(inImageFileUri) ?: return null
                outputImageFilePath = "file://$filePath"
            }
            else -> {
                var inputImageFilePath = inImageFileUri.toString()
                if (inputImageFilePath.contains("content://")) {
                    inputImageFilePath = inputImageFilePath.replace("content://", "file://")
                }
                if (inputImageFilePath.contains("/external_files/")) {
                    inputImageFilePath = inputImageFilePath.replace("/external_files/", "/storage/emulated/0/")
                }
                if (inputImageFilePath.contains("$packageName.provider")) {
                    inputImageFilePath = inputImageFilePath.replace("$packageName.provider", "")
                }
                outputImageFilePath = inputImageFilePath.replace(" ", "%20")
            }
        }

        return outputImageFilePath
    }

    private fun isNewGooglePhoto(inImageFileUri: Uri): Boolean {
        return "com.google.android.apps.photos.contentprovider" == inImageFileUri.authority
    }

    private fun isGenericGalleryPhotoUri(inImageFileUri: Uri): Boolean {
        return "media" == inImageFileUri.authority
    }

    /**
     * Reads only the DATA column of the first row. A null cursor, an empty result or an
     * IllegalArgumentException all give null. The finally block closes the cursor on every path,
     * including the early returns.
     */
    private fun getDataColumn(uri: Uri, selection: String? = null, selectionArgs: Array<String>? = null): String? {
        var cursor: Cursor? = null
        val column = MediaStore.Images.Media.DATA
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(column_index)
            }
        } catch (e: IllegalArgumentException) {
            return null
        } finally {
            cursor?.close()
        }
        return null
    }


    /**
     * Returns null when permission is missing, when external storage is not mounted, or when the
     * folder could not be created.
     */
    fun getOutputMediaFileUri(): Uri? {
        if (!permissionProvider.hasPermissions(CameraAndStoragePermissions)) {
            return null
        }

        if (storageHelper.isExternalStorageUnavailable()) {
            return null
        }

        val mediaStorageDir = getFendavelPhotoDirectory()

        // getFendavelPhotoDirectory ignores the result of mkdirs, so existence is checked again
        // here.
        if (!mediaStorageDir.exists()) {
            return null
        }
        // Create a media file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // The stamp has seconds resolution, so two calls within the same second produce the same
        // name. Locale.US keeps the digits ASCII.
        val mImageName = "IMG_$timeStamp.jpg"
        // Built from the same directory and name that createFileUri joins itself on older SDKs.
        val mediaFile = File(mediaStorageDir.path + File.separator + mImageName).absoluteFile

        return storageHelper.createFileUri(mediaStorageDir, mImageName, mediaFile)
    }


    /**
     * The folder is named after the package and placed under StorageHelper's photo directory.
     */
    private fun getFendavelPhotoDirectory(): File {
        val photoDirectory = storageHelper.getPhotoDirectory()
        val mediaStorageDir = File(photoDirectory, context.packageName)
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs()
        }
        return mediaStorageDir
    }

    /**
     * EXTRA_OUTPUT makes the camera app write the full image to fileUri.
     */
    private fun createPhotoIntent(fileUri: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        }
    }


    fun createPhotoIntent(): Intent {
        val fileUri = getOutputMediaFileUri()
        // Each call generates a new file name, and the Uri reaches the camera only through the
        // intent extra.
        return createPhotoIntent(fileUri ?: throw IllegalAccessException())
    }


    fun createGalleryIntent(): Intent {
        val fileUri = getOutputMediaFileUri()
        // The Uri serves only as a permission and storage gate; the picker intent does not include
        // it.
        return fileUri?.let {
            createPhotoSelectionIntent()
        } ?: throw java.lang.IllegalAccessException()

    }


    private fun createPhotoSelectionIntent(): Intent {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.type = "image/*"

        return Intent.createChooser(photoPickerIntent, context.resources.getString(R.string.action_choose_photo))
    }

}
