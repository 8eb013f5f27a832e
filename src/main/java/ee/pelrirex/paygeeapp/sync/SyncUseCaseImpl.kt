/*
 * Runs a sync in two phases: first the user syncer on the IO dispatcher, then, only if the
 * controller reports the user sync done, each not-done syncer in its own coroutine on the Default
 * dispatcher. Progress and the final status go back through the callback stored by startSync. The
 * helpers below read that callback, so startSync must set it first.
 */
package ee.pelrirex.paygeeapp.sync

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** SyncUseCase that syncs the user first and then runs the remaining syncers in parallel */
class SyncUseCaseImpl constructor(private val syncersController: SyncersController) : SyncUseCase {
    /**
     * A getter, so each read asks the controller again and sees the list as it stands after the
     * user sync.
     */
    private val syncers get() = syncersController.notDoneSyncers
    private lateinit var syncStatusCallback: (SyncStatus) -> Unit

    override suspend fun startSync(syncStatusCallback: (SyncStatus) -> Unit) {
        this.syncStatusCallback = syncStatusCallback

        syncStatusCallback(SyncStatus.Running(0))

        syncersController.apply {
            isSyncDone = false
            withContext(Dispatchers.IO) {
                userSyncer.sync()
            }
            if (isUserSyncDone) {
                syncStatusCallback(SyncStatus.Running(syncProgress))
            } else {
                // Returns here, so no other syncer runs and checkSyncStatus never sends a final
                // status.
                Timber.e("User Sync Failed")
                syncStatusCallback(SyncStatus.Failed(syncProgress))
                return
            }
        }

        if (syncers.isNotEmpty()) {
            syncData(syncers)
        }

        checkSyncStatus()
    }

    override fun isSyncDone(): Boolean {
        return syncersController.isSyncDone
    }

    private suspend fun syncData(syncers: List<Syncer>) {
        // withContext waits for every child launched inside it, so checkSyncStatus runs only after
        // all syncers finish.
        withContext(Dispatchers.Default) {
            syncers.forEach { syncer ->
                launch {
                    syncer.sync()
                    saveSyncStatusData(syncer)
                    updateSyncProgressUI()
                }
            }
        }
    }

    @VisibleForTesting
    internal fun saveSyncStatusData(syncer: Syncer) {
        // Only syncers in a FinalStatus are saved, and because syncers run concurrently, the lock
        // on this instance keeps those saves from overlapping.
        if (syncer.status is FinalStatus) {
            synchronized(this) { syncersController.saveSyncStatusData() }
        }
    }

    @VisibleForTesting
    internal suspend fun updateSyncProgressUI() {
        withContext(Dispatchers.Main) {
            syncStatusCallback(SyncStatus.Running(syncersController.syncProgress))
        }
    }

    private fun checkSyncStatus() {
        if (syncersController.isSyncFinished) {
            syncStatusCallback(syncersController.finalSyncStatus)
        }
    }
}
