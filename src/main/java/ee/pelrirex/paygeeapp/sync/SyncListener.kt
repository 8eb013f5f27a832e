package ee.pelrirex.paygeeapp.sync

/**
 * Receives every sync status change from SyncViewModel.
 */
interface SyncListener {
    fun onUpdate(status: SyncStatus)
}
