package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.SalesProductId

/**
 * Groups the handover articles that belong to one sales product under its id and name.
 */
data class HandoverSection(
    val salesProductId: SalesProductId,
    val salesProductName: String,
    val articles: List<HandoverArticle>
)
