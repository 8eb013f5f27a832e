/*
 * Supplies ZonedDateTime values from a Long timestamp or the current time.
 */
package ee.pelrirex.domain.util

import java.time.ZonedDateTime

interface DateTime {
    fun getDate(timestamp: Long): ZonedDateTime
    fun getCurrentDate(): ZonedDateTime
}
