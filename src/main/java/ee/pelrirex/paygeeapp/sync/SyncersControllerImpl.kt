/*
 * Tracks a fixed list of eight syncers plus one user syncer and turns their statuses into
 * progress, completion and a final outcome. The user syncer is kept outside the list, so every
 * count adds it as one extra member. The overall "done" flag and per-syncer status snapshots are
 * stored through SyncTaskStorage. The snapshot from saveSyncStatusData holds only the listed
 * syncers.
 */
package ee.pelrirex.paygeeapp.sync

import ee.pelrirex.domain.model.SyncTask
import ee.pelrirex.domain.storage.SyncTaskStorage
import timber.log.Timber

@Suppress("MaxLineLength")
class SyncersControllerImpl(private val syncTaskStorage: SyncTaskStorage) :
    SyncersController {

    /**
     * Stays null until userSyncer is first read.
     */
    private var createdUserSyncer: UserSyncer? = null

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

    override val isUserSyncDone get() = userSyncer.isSucceeded

    override val userSyncer: UserSyncer get() {
        // Creates the UserSyncer on first access and caches it, so later reads return the same
        // instance and keep its status.
        return createdUserSyncer ?: UserSyncer()
            .apply {
                createdUserSyncer = this
            }
    }

    override val notDoneSyncers get() = syncers.filter { syncer -> !syncer.isSucceeded }

    override var isSyncDone
        get() = syncTaskStorage.isSyncDone
        set(isDone) { syncTaskStorage.isSyncDone = isDone }

    override fun saveSyncStatusData() {
        syncTaskStorage.syncTasks = syncers.map {
            SyncTask(name = it.name, status = it.status.toString())
        }
    }

    /**
     * Integer division truncates the result; for example, 6 of 9 succeeded gives 600 / 9 = 66.
     */
    override val syncProgress get() = getSucceededSyncersAmount() * 100 / getTotalSyncerAmount()

    override val isSyncFinished get() = getFinishedSyncersAmount() == getTotalSyncerAmount()

    /**
     * Reading this has a side effect: when every syncer succeeded, it persists isSyncDone = true.
     * Otherwise it logs each syncer and returns Failed with the current progress.
     */
    override val finalSyncStatus get() = if (getSucceededSyncersAmount() == getTotalSyncerAmount()) {
        isSyncDone = true
        SyncStatus.Done
    } else {
        syncers.forEach { syncer ->
            if (syncer.status == Failure) {
                Timber.e("Sync failed for %s", syncer.name)
            } else {
                Timber.d("%s %s", syncer.name, syncer.status)
            }
        }

        SyncStatus.Failed(progress = syncProgress)
    }

    // The user syncer is not part of the list, so it is counted on top
    private fun getTotalSyncerAmount(): Int {
        return syncers.size + 1
    }

    private fun getSucceededSyncersAmount(): Int {
        val userSyncerSucceeded = if (userSyncer.isSucceeded) 1 else 0

        return syncers.count { it.isSucceeded } + userSyncerSucceeded
    }

    private fun getFinishedSyncersAmount(): Int {
        val userSyncerSucceeded = if (userSyncer.isSucceeded) 1 else 0

        // Counts the listed syncers whose status is a FinalStatus, plus the user syncer only when
        // it succeeded.
        return syncers.count { it.status is FinalStatus } + userSyncerSucceeded
    }
}
