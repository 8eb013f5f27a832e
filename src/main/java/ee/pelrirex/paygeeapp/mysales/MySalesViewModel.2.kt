package ee.pelrirex.paygeeapp.mysales

import android.content.Context

import arrow.core.Option
import arrow.core.some

import ee.pelrirex.data.util.calculateDayDifferenceToNow
import ee.pelrirex.data.util.createDateDiff
import ee.pelrirex.data.util.parsedInstant
import ee.pelrirex.domain.model.DeviceNetwork
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.paygeeapp.R

import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter

/**
 * Counts sales closed less than a full month before startDate, e.g. 20 days gives 0 months and
 * counts, 1 month 2 days does not. A non-empty closedAt that does not match the pattern throws
 * DateTimeParseException.
 */
fun List<FlowData>.calculateLastMonthSales(startDate: LocalDate = LocalDate.now()): Int {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX")
    return this.filter {
        it.salesCase.closedAt.isNotEmpty()
    }.count {
        val difference =
            Period.between(LocalDate.parse(it.salesCase.closedAt, formatter), startDate)
        // Checking years too is needed because exactly one year back gives 0 months.
        difference.months < 1 && difference.years < 1
    }
}

fun ErrorReason.getErrorResourceId(): Int =
    if (this == DeviceNetwork) R.string.device_offline_error_message else R.string.generic_error

/**
 * Stale or unparseable data yields the update-available text. Recent data yields the text only
 * when a time difference is produced.
 */
fun String.createPortfolioHealthUpdateMessage(context: Context): Option<String> =
    if (!isPortfolioHealthDataRecent(this)) {
        context.getString(R.string.update_available).some()
    } else {
        generateTimeDifferenceMessage(context).map {
            context.getString(R.string.ph_update_at, it)
        }
    }

// A timestamp that cannot be parsed is treated as not recent.
private fun isPortfolioHealthDataRecent(updatedAt: String): Boolean =
    updatedAt.parsedInstant().fold({ false }, {
        // Less than one day old counts as recent.
        calculateDayDifferenceToNow(instant = it) < 1
    })

private fun String.generateTimeDifferenceMessage(context: Context): Option<String> =
    this.createDateDiff(context.getString(R.string.just_now))
