package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.util.DateTimeImpl
import ee.pelrirex.domain.util.DateTime
import org.koin.dsl.module

/**
 * Koin lets this DateTime binding replace an earlier one without a duplicate error.
 */
val dateTimeModule =
    module() {
        factory<DateTime> { DateTimeImpl() }
    }
