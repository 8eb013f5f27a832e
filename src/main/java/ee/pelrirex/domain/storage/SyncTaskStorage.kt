/*
 * Contract for holding the pending sync task list and a sync-completed flag, plus a clear
 * operation.
 */
package ee.pelrirex.domain.storage

import ee.pelrirex.domain.model.SyncTask

public interface SyncTaskStorage {
    public var syncTasks: List<SyncTask>
    public var isSyncDone: Boolean

    public fun clear()
}
