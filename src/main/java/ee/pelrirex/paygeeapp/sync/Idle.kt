/*
 * Status each syncer here holds before its first sync; marked non-final.
 */
package ee.pelrirex.paygeeapp.sync

object Idle : SyncerStatus, NonFinalStatus
