/*
 * Inputs to getUpdateState: availability, allowed update types, priority and days since the update
 * became available.
 */
package ee.pelrirex.domain.launch

data class UpdateData(
    val updateAvailAbility: UpdateAvailability,
    val allowedUpdateTypes: AllowedUpdateTypes,
    val updatePriority: UpdatePriority,
    val daysSinceUpdateAvailable: Int = 0
)
