/*
 * Marker for statuses that end a sync run, such as Failure.
 */
package ee.pelrirex.paygeeapp.sync

sealed interface FinalStatus
