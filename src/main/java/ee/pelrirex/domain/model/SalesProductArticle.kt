/*
 * One article line of a sales product: an amount and the product ids that fulfil it.
 */
package ee.pelrirex.domain.model

data class SalesProductArticle(
    val amount: Amount,
    val id: SalesArticleId,
    val name: String,
    val fulfilledByProductIds: List<ProductId>
)
