/*
 * Resolves a sales article inside a catalog sales product and returns the article name with the
 * fulfillment products present in the user's default stock. All the work runs on Dispatchers.IO. A
 * missing sales product, a missing article or a failed product load each yields Generic.
 */
package ee.pelrirex.domain.handover

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.left
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Generic
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.ProductsRepository
import ee.pelrirex.domain.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductSelectionUseCaseImpl(
    private val catalogRepository: CatalogRepository,
    private val productsRepository: ProductsRepository,
    private val userRepository: UserRepository
) : ProductSelectionUseCase {

	override suspend fun getProductsData(
		salesProductId: SalesProductId,
		salesArticleId: SalesArticleId,
	): Either<ErrorReason, Pair<String, List<Product>>> = withContext(Dispatchers.IO) {
		when (val salesProductResult = catalogRepository.getSalesProductById(salesProductId)) {
			is Some -> {
				// first() throws when the article id is not in the sales product; this becomes
				// Generic.
				val salesArticle = try {
					salesProductResult.value.getSalesArticleById(salesArticleId)
				} catch (e: NoSuchElementException) {
					return@withContext Generic.left()
				}

				// getOrNull turns a failed product load into null, which falls through to
				// Generic.left().
				productsRepository
					.getProducts()
					.getOrNull()
					?.let { products -> (salesArticle.name to products.getFilteredProductList(salesArticle)).right() }
					?: Generic.left()
			}

			None    -> Generic.left()
		}
	}

    private fun SalesProduct.getSalesArticleById(salesArticleId: SalesArticleId) =
        this.salesProductArticles.first { it.id == salesArticleId }

    private fun List<Product>.getFilteredProductList(salesArticle: SalesProductArticle): List<Product> {
        val defaultStock = userRepository.getDefaultStock()
        // Products keep the article's fulfillment order. Ids with no loaded product are dropped,
        // as are products with no component item in the default stock, whatever that item's amount
        // or readiness for sale.
        return salesArticle.fulfilledByProductIds
            .mapNotNull { this.retrieveProduct(it) }
            .filter { defaultStock.componentItems.any { componentItem -> it.id == componentItem.productId } }
    }

    private fun List<Product>.retrieveProduct(productId: ProductId): Product? {
        return this.find { it.id == productId }
    }
}
