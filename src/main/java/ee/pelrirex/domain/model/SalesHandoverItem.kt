/*
 * One handover line that ties article, product and sales product ids together; serialNumber and
 * amount fall back to their invalid() values when omitted, so callers can build an item from the
 * ids alone.
 */
package ee.pelrirex.domain.model

import ee.pelrirex.domain.handover.SerialNumber

data class SalesHandoverItem(
    val salesArticleId: SalesArticleId,
    val productId: ProductId,
    val salesProductId: SalesProductId,
    val serialNumber: SerialNumber = SerialNumber.invalid(),
    val amount: Amount = Amount.invalid(),
    val itemCondition: String? = null,
    val presentationId: String = ""
)
