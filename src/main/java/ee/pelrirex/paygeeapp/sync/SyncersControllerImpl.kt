package ee.pelrirex.paygeeapp.sync

import ee.pelrirex.domain.model.SyncTask
import ee.pelrirex.domain.storage.SyncTaskStorage
import timber.log.Timber

@Suppress("MaxLineLength")
class SyncersControllerImpl(private val syncTaskStorage: SyncTaskStorage) :
    SyncersController {

    private var userSyncer: UserSyncer? = null

    private val syncers: List<Syncer> = listOf(
        SalesCasesSyncer(),
        ProductsSyncer(),
        SalesProductLinesSyncer(),
        LocationAreasSyncer(),
        LeadsSyncer(),
        TechniciansSyncer(),
        TeamSyncer(),
        CategoriesSyncer(),
    )

    override fun isUserSyncDone() = getUserSyncer().isSucceeded

    override fun getUserSyncer(): UserSyncer {
        // Created on first use and then kept, so every caller sees the same user syncer and its
        // status.
        return userSyncer ?: UserSyncer()
            .apply {
                userSyncer = this
            }
    }

    override fun getNotDoneSyncers() = syncers.filter { syncer -> !syncer.isSucceeded }

    override fun setSyncDone(isDone: Boolean) = syncTaskStorage.setSyncDone(isDone)

    override fun isSyncDone() = syncTaskStorage.isSyncDone()

    override fun saveSyncStatusData() {
        val list = syncers.map {
            SyncTask(name = it.name, status = it.status.toString())
        }

        syncTaskStorage.setSyncTasks(list)
    }

    /**
     * Whole percent, rounded down: with 8 listed syncers plus the user one, 4 successes give 400 /
     * 9 = 44.
     */
    override fun getSyncProgress() = getSucceededSyncersAmount() * 100 / getTotalSyncerAmount()

    /**
     * The user syncer counts here only once it has succeeded, so a failed user sync never reads as
     * finished.
     */
    override fun isSyncFinished() = getFinishedSyncersAmount() == getTotalSyncerAmount()

    /**
     * Asking for the final status also stores the sync as done when every syncer, the user one
     * included, has succeeded.
     */
    override fun getFinalSyncStatus() = if (getSucceededSyncersAmount() == getTotalSyncerAmount()) {
        setSyncDone(true)
        SyncStatus.Done
    } else {
        syncers.forEach { syncer ->
            if (syncer.status == Failure) {
                Timber.e("Sync failed for %s", syncer.name)
            } else {
                Timber.d("%s %s", syncer.name, syncer.status)
            }
        }

        SyncStatus.Failed(progress = getSyncProgress())
    }

    // The user syncer is not part of the list, so it is counted on top
    private fun getTotalSyncerAmount(): Int {
        return syncers.size + 1
    }

    private fun getSucceededSyncersAmount(): Int {
        val userSyncerSucceeded = if (getUserSyncer().isSucceeded) 1 else 0

        return syncers.count { it.isSucceeded } + userSyncerSucceeded
    }

    private fun getFinishedSyncersAmount(): Int {
        val userSyncerSucceeded = if (getUserSyncer().isSucceeded) 1 else 0

        return syncers.count { it.status is FinalStatus } + userSyncerSucceeded
    }
}
