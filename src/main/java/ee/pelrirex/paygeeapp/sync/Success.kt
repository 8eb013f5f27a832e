/*
 * Singleton status that is both a SyncerStatus and a FinalStatus, marking success.
 */
package ee.pelrirex.paygeeapp.sync

object Success : SyncerStatus, FinalStatus
