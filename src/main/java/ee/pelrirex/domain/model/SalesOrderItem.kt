/*
 * One order line pairing a sales product with a price id and amount.
 */
package ee.pelrirex.domain.model

data class SalesOrderItem(val salesProductId: SalesProductId,
                          val salesPriceId: PriceId,
                          val amount: Amount)
