/*
 * Final sync status, set when a syncer's use case returns Left.
 */
package ee.pelrirex.paygeeapp.sync

object Failure : SyncerStatus, FinalStatus
