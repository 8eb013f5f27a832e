/*
 * Groups the handover sections with the names of missing items and a completion flag.
 */
package ee.pelrirex.domain.handover

data class HandoverData(
    val handoverSections: List<HandoverSection>,
    val missingItems: List<String>,
    val isHandoverComplete: Boolean = false
)
