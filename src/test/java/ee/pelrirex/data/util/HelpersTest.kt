/*
 * Robolectric tests of data-layer helpers: parsing ISO instants into an Option, relative date text
 * with a fallback for very recent times, whole-day differences, and checking and formatting phone
 * numbers in E.164 for the country code KE.
 */
package ee.pelrirex.data.util

import android.app.Application
import arrow.core.None
import arrow.core.Some
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpersTest {

    @Test
    fun `an ISO instant parses, anything else gives None`() {
        assertEquals(Some(Instant.parse("2024-05-01T10:00:00Z")), "2024-05-01T10:00:00Z".parsedInstant())
        // Both empty and non-ISO text give None instead of throwing.
        assertEquals(None, "".parsedInstant())
        assertEquals(None, "yesterday".parsedInstant())
        // Round trip: the string produced by currentTimeInstant has to parse back.
        assertTrue(currentTimeInstant().parsedInstant().isSome())
    }

    @Test
    fun `a date under a minute old reads as just now, an older one as relative time`() {
        val now = Clock.System.now()
        // Ten seconds is under a minute, so the given "just now" text is returned. Three hours
        // gives relative text, and null input gives None.
        assertEquals(Some("just now"), (now - 10.seconds).toString().createDateDiff("just now"))
        assertEquals(Some("3 hours ago"), createDateDiff((now - 3.hours).toString(), "just now"))
        assertEquals(None, null.createDateDiff("just now"))
        // Two days and one hour counts as 2, so the partial day is dropped.
        assertEquals(2L, calculateDayDifferenceToNow(now - 2.days - 1.hours))
    }

    @Test
    fun `phone numbers are checked and formatted for the instance country`() {
        // Built from the application context; one util instance serves both the checker and the
        // formatter.
        val util = createPhoneNumberUtil(RuntimeEnvironment.getApplication())
        val checker = PhoneNumberCheckerImpl(util)
        assertTrue(checker.validatePhoneNumber("0712345678", "KE"))
        assertFalse(checker.validatePhoneNumber("071234", "KE"))
        // The example number generated for KE must itself pass validation.
        assertTrue(checker.validatePhoneNumber(checker.generateExamplePhoneNumber("KE"), "KE"))
        // The national number 0712345678 loses its leading 0 and gains +254.
        assertEquals("+254712345678", PhoneNumberFormatterImpl(util).formatE164("0712345678", "KE"))
    }
}
