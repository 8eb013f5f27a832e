/*
 * Checks how UpdateAppUseCaseImpl turns allowed update types, priority and availability into one
 * of three decisions. The expected rules: MANDATORY, or ALL at HIGH, starts an immediate update;
 * FLEXIBLE, or ALL at MEDIUM, starts a flexible one. Anything else continues without updating,
 * including MANDATORY at HIGH when no update is available.
 */
package ee.pelrirex.domain.launch

import ee.pelrirex.domain.launch.AllowedUpdateTypes.ALL
import ee.pelrirex.domain.launch.AllowedUpdateTypes.FLEXIBLE
import ee.pelrirex.domain.launch.AllowedUpdateTypes.MANDATORY
import ee.pelrirex.domain.launch.AllowedUpdateTypes.NONE
import ee.pelrirex.domain.launch.UpdatePriority.HIGH
import ee.pelrirex.domain.launch.UpdatePriority.LOW
import ee.pelrirex.domain.launch.UpdatePriority.MEDIUM
import org.junit.Assert.assertEquals
import org.junit.Test

class UpdateDecisionTest {

    /**
     * Availability defaults to UPDATE_AVAILABLE, so most cases vary only the types and the
     * priority.
     */
    private fun decide(
        types: AllowedUpdateTypes,
        priority: UpdatePriority,
        availability: UpdateAvailability = UpdateAvailability.UPDATE_AVAILABLE
    ) = UpdateAppUseCaseImpl().getUpdateState(UpdateData(availability, types, priority))

    @Test
    fun `mandatory or all with high priority start an immediate update`() {
        // MANDATORY starts an immediate update even at LOW priority.
        assertEquals(UpdateState.START_MANDATORY, decide(MANDATORY, LOW))
        assertEquals(UpdateState.START_MANDATORY, decide(ALL, HIGH))
    }

    @Test
    fun `flexible or all with medium priority start a flexible update`() {
        assertEquals(UpdateState.START_FLEXIBLE, decide(FLEXIBLE, MEDIUM))
        assertEquals(UpdateState.START_FLEXIBLE, decide(ALL, MEDIUM))
    }

    @Test
    fun `otherwise the app continues`() {
        // ALL at LOW does nothing, and NONE does nothing even at HIGH.
        assertEquals(UpdateState.DO_NOT_START_UPDATE, decide(ALL, LOW))
        assertEquals(UpdateState.DO_NOT_START_UPDATE, decide(NONE, HIGH))
        assertEquals(UpdateState.DO_NOT_START_UPDATE, decide(MANDATORY, HIGH, UpdateAvailability.NO_UPDATE_AVAILABLE))
    }
}
