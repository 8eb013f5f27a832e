/*
 * Immutable value pairing a product line id, a name and a nullable archivedAt string.
 */
package ee.pelrirex.domain.model

data class SalesProductLine(
    val id: ProductLineId,
    val name: String,
    val archivedAt: String?
)
