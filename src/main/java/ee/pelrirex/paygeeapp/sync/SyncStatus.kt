/*
 * Sync states; Running and Failed carry progress, shown as a percentage.
 */
package ee.pelrirex.paygeeapp.sync

sealed class SyncStatus {
    object Idle : SyncStatus()
    class Running(val progress: Int) : SyncStatus()
    class Failed(val progress: Int) : SyncStatus()
    object Done : SyncStatus()
}
