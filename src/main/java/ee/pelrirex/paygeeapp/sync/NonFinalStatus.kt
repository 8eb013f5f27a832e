/*
 * Marker for statuses that do not end a sync run, such as Idle.
 */
package ee.pelrirex.paygeeapp.sync

sealed interface NonFinalStatus
