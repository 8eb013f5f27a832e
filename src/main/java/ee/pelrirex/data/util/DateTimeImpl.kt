package ee.pelrirex.data.util

import ee.pelrirex.domain.util.DateTime
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

class DateTimeImpl : DateTime {

    /**
     * The timestamp is in milliseconds since the epoch, in the device's time zone.
     */
    override fun getDate(timestamp: Long): ZonedDateTime =
        ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())

    override fun getCurrentDate(): ZonedDateTime = ZonedDateTime.now()
}
