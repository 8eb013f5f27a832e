package ee.pelrirex.paygeeapp.util

/**
 * A group of runtime permissions that a screen asks for at once.
 */
sealed class PermissionType

object CameraAndStoragePermissions : PermissionType()

object NoPermissions : PermissionType()
