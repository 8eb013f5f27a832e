/*
 * Formats a ZonedDateTime as its UTC instant in ISO-8601 form.
 */
package ee.pelrirex.domain.util

import java.time.ZonedDateTime

fun ZonedDateTime.toIsoString(): String = toInstant().toString()
