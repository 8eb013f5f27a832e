/*
 * Finds the product that fulfils a sales article by looking up the article's first
 * fulfilledByProductIds entry by id in the repository's product list. It returns either that
 * product or its tracking mode.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.Product.TrackingModeType
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.repository.ProductsRepository

class TrackingModeHelperImpl(private val productsRepository: ProductsRepository):
    TrackingModeHelper {

    override fun getTrackingMode(salesProductArticle: SalesProductArticle): TrackingModeType {
        // An empty id list falls back to ProductId.invalid() instead of throwing; a failed read or
        // an unmatched id gives UNDEFINED.
        val id = salesProductArticle.fulfilledByProductIds.firstOrNull() ?: ProductId.invalid()
        return getTrackingModeByFulfillmentId(fulfillmentId = id)
    }

    private fun getTrackingModeByFulfillmentId(fulfillmentId: ProductId) = productsRepository.getProducts()
        .getOrNull()
        ?.find { it.id == fulfillmentId }
        ?.trackingMode
        ?: TrackingModeType.UNDEFINED

    override fun productFromArticle(salesProductArticle: SalesProductArticle):Product? {
        var product:Product? = null

        val products = productsRepository.getProducts().getOrNull()

        if (products != null) {
            // Unlike getTrackingMode, first() throws NoSuchElementException when the article lists
            // no product ids.
            product = products.find { it.id == salesProductArticle.fulfilledByProductIds.first() }
        }

        return product
    }
}
