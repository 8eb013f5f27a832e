package ee.pelrirex.data.util

/**
 * The server counts money in subunits (1/100 of the currency unit); the app shows whole units.
 */
private const val SUBUNITS_PER_UNIT = 100L

fun Long.formatSubunitToDomain(): Long = this / SUBUNITS_PER_UNIT

fun Long.formatSubunitToEntity(): Long = this * SUBUNITS_PER_UNIT
