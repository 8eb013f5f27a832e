/*
 * Reports whether a permission group is granted and lists its permission names.
 */
package ee.pelrirex.paygeeapp.util

interface PermissionProvider {
    fun hasPermissions(permissionType: PermissionType): Boolean
    fun providePermissions(permissionType: PermissionType): Array<String>
}
