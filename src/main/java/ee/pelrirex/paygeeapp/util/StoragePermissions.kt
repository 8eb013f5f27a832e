/*
 * Marker object that names the storage permission group.
 */
package ee.pelrirex.paygeeapp.util

object StoragePermissions : PermissionType()
