/*
 * A sellable product in a product line, made of sales articles and flagged as collateral.
 */
package ee.pelrirex.domain.model

data class SalesProduct(
    val id: SalesProductId,
    var name: String,
    val salesProductLineId: ProductLineId,
    val salesProductArticles: List<SalesProductArticle>,
    val isCollateral: Boolean
)
