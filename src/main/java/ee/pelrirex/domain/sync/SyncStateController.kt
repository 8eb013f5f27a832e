/*
 * Exposes a suspending query for whether synchronization has finished.
 */
package ee.pelrirex.domain.sync

interface SyncStateController {
    suspend fun isSyncDone(): Boolean
}
