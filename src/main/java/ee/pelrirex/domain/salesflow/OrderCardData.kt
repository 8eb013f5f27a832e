/*
 * Immutable order card state: an already formatted upfront total, completion flags, and priced
 * products grouped under integer keys.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesPrice
import ee.pelrirex.domain.model.SalesProduct

data class OrderCardData(
    val totalUpfront: String,
    val isComplete: Boolean,
    val items: Map<Int, List<Triple<SalesPrice, SalesProduct, Amount>>>,
    val salesCaseId: LocalSalesCaseId,
    val isSecondOrder: Boolean
)
