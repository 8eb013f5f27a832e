/*
 * Reports sync completion on the IO dispatcher. It first runs every registered checker in list
 * order, then reads the completion flag from sync task storage.
 */
package ee.pelrirex.domain.sync

import ee.pelrirex.domain.storage.SyncTaskStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncStateControllerImpl(
    private val syncTaskStorage: SyncTaskStorage,
    private val syncCheckers: List<SyncChecker>
) : SyncStateController {
    override suspend fun isSyncDone(): Boolean = withContext(Dispatchers.IO) {
        syncCheckers.forEach { it.checkSync() }
        syncTaskStorage.isSyncDone
    }
}
