package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.model.SyncTask
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.SyncTaskStorage
import ee.pelrirex.domain.sync.SyncChecker

/**
 * Requests a new location areas sync when no location areas are stored for the current country.
 */
class NoLevelsInLocationAreasAnymoreChecker(
    private val repository: LocationAreasRepository,
    private val appDataStorage: AppDataStorage,
    private val syncTaskStorage: SyncTaskStorage,
) : SyncChecker {

    override fun checkSync() {
        val either = repository.getLocationAreas(
            appDataStorage.instance.country
        )
        // A Left from the read is ignored. Only a successful read of an empty list queues the sync
        // again.
        if (either is Either.Right && either.value.isEmpty()) {
            // There are no locations left
            syncTaskStorage.isSyncDone = false

            // Enable location sync again because there are none left
            syncTaskStorage.syncTasks = setLocationTaskNeeded()
        }
    }

    /**
     * Resets only the task named [LocationAreasSyncer.NAME] to Idle and keeps the others
     * unchanged. If no such task is stored, nothing is queued.
     */
    private fun setLocationTaskNeeded(): List<SyncTask> {
        return syncTaskStorage.syncTasks.map {
            if (it.name == LocationAreasSyncer.NAME) SyncTask(
                LocationAreasSyncer.NAME, Idle.toString()
            ) else it
        }
    }
}
