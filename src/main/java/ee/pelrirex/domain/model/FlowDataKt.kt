/*
 * Gets the unlock codes of the customer system whose number matches, or an empty list when no
 * system matches.
 */
@file:JvmName("FlowDataKt")

package ee.pelrirex.domain.model

fun FlowData.getUnlockCodes(systemNumber: String): List<UnlockCode> =
    customer.systems.firstOrNull {
        it.systemNumber == systemNumber
    }?.unlockCodes.orEmpty()
