/*
 * Shared sync state: the syncers still to run, the user syncer, progress, final status, and
 * persistence.
 */
package ee.pelrirex.paygeeapp.sync

interface SyncersController {
    val notDoneSyncers: List<Syncer>

    val userSyncer: UserSyncer

    fun saveSyncStatusData()

    var isSyncDone: Boolean

    val isSyncFinished: Boolean

    val syncProgress: Int

    val finalSyncStatus: SyncStatus

    val isUserSyncDone: Boolean
}
