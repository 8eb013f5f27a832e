/*
 * Immutable stock record holding its component items and a flag marking it default.
 */
package ee.pelrirex.domain.model

data class Stock (
    val id: StockId,
    val name: String,
    val componentItems: List<ComponentItem>,
    val isDefault: Boolean
)
