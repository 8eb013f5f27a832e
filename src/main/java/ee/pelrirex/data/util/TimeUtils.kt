package ee.pelrirex.data.util

import android.text.format.DateUtils
import arrow.core.Option
import arrow.core.None
import arrow.core.Some
import java.text.DateFormat
import java.util.Date
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * The current time as an ISO-8601 UTC string, the form the server sends and expects.
 */
fun currentTimeInstant(): String = Clock.System.now().toString()

/**
 * Whole days from the instant until now; a future instant gives a negative count.
 */
fun calculateDayDifferenceToNow(instant: Instant): Long =
    (Clock.System.now() - instant).inWholeDays

/**
 * None when the text is null, blank or not an ISO-8601 instant.
 */
fun String?.parsedInstant(): Option<Instant> {
    if (isNullOrBlank()) return None
    return try {
        Some(Instant.parse(this))
    } catch (e: IllegalArgumentException) {
        None
    }
}

/**
 * How long ago the instant was, as relative text ("5 minutes ago"); justNow when it is less than a
 * minute ago or in the future.
 */
fun String?.createDateDiff(justNow: String): Option<String> = parsedInstant().map {
    val time = it.toEpochMilliseconds()
    val now = System.currentTimeMillis()
    if (now - time < DateUtils.MINUTE_IN_MILLIS) justNow
    else DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
}

@JvmName("createDateDiffOf")
fun createDateDiff(date: String?, justNow: String): Option<String> = date.createDateDiff(justNow)

/**
 * The instant as a short local date and time in the device's locale and time zone.
 */
fun String?.toReadableDateTime(): Option<String> = parsedInstant().map {
    DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
        .format(Date(it.toEpochMilliseconds()))
}
