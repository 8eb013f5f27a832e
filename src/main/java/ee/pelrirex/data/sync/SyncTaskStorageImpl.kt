/*
 * Keeps sync progress in its own private preferences file. The task list is turned into a
 * name-to-status map and stored as one string, with the done flag beside it. Every read parses
 * that string afresh into new SyncTask objects.
 */
package ee.pelrirex.data.sync

import android.content.Context
import ee.pelrirex.data.db.DataTypeConverter
import ee.pelrirex.domain.model.SyncTask
import ee.pelrirex.domain.storage.SyncTaskStorage

/**
 * The sync tasks, as a JSON object of name to status in task order, and the sync-done flag in SharedPreferences.
 */
class SyncTaskStorageImpl(context: Context) : SyncTaskStorage {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Because of associate, two tasks with the same name collapse into one entry, and the later
     * status wins.
     */
    override var syncTasks: List<SyncTask>
        get() = DataTypeConverter.formDataToStringMap(preferences.getString(SYNC_TASKS, null))
            .map { (name, status) -> SyncTask(name, status) }
        set(value) = preferences.edit()
            .putString(SYNC_TASKS, DataTypeConverter.stringMapToFormData(value.associate { it.name to it.status }))
            .apply()

    override var isSyncDone: Boolean
        get() = preferences.getBoolean(SYNC_DONE, false)
        set(value) = preferences.edit().putBoolean(SYNC_DONE, value).apply()

    /**
     * Removes both keys at once; isSyncDone then reads false.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "sync_tasks"
        const val SYNC_TASKS = "sync_tasks"
        const val SYNC_DONE = "sync_done"
    }
}
