/*
 * Maps each PermissionType to Android permission names. A group counts as granted only when every
 * one of its names has been granted to the context.
 */
package ee.pelrirex.paygeeapp.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionProviderImpl(private val context: Context) : PermissionProvider {

    override fun hasPermissions(permissionType: PermissionType): Boolean =
        providePermissions(permissionType).all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    override fun providePermissions(permissionType: PermissionType): Array<String> = when (permissionType) {
        // Camera plus both storage permissions, so this group asks for three names in total.
        CameraAndStoragePermissions -> arrayOf(Manifest.permission.CAMERA) + storagePermissions
        StoragePermissions -> storagePermissions
        NoPermissions -> emptyArray()
    }

    /**
     * Although declared after the functions, this is set when the object is constructed, before
     * any call can read it.
     */
    private val storagePermissions =
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
}
