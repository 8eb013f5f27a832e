/*
 * Pairs a handed-over system's number with its unlock codes.
 */
package ee.pelrirex.domain.model

data class HandedOverSystem(
    val systemNumber: String,
    val unlockCodes: List<UnlockCode>
)
