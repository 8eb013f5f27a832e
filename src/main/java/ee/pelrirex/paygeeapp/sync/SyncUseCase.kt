/*
 * Contract for a sync reporting each SyncStatus through a callback, plus completion check.
 */
package ee.pelrirex.paygeeapp.sync

interface SyncUseCase {
    suspend fun startSync(syncStatusCallback: (SyncStatus) -> Unit)
    fun isSyncDone(): Boolean
}
