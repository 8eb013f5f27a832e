/*
 * Order snapshot with string timestamps, an upfront total in Long and its item lines.
 */
package ee.pelrirex.domain.model

data class SalesOrder(
    val id: OrderId,
    val createdAt: String,
    val updatedAt: String,
    val totalUpfront: Long,
    val isComplete: Boolean,
    val salesOrderItems: List<SalesOrderItem>
)
