/*
 * Holds one component item as an immutable value: its product, condition, amount, serial numbers
 * and whether it is ready for sale.
 */
package ee.pelrirex.domain.model

import ee.pelrirex.domain.handover.SerialNumber

data class ComponentItem(
    val id: Int,
    val name: String,
    val componentId: Int,
    val componentType: String,
    val productId: ProductId,
    val itemCondition: String,
    val amount: Amount,
    val serials: List<SerialNumber>,
    val readyForSale: Boolean,
)
