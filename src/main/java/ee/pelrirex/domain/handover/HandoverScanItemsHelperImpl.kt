/*
 * Decides whether an order needs serial scanning by walking from each order item to its sales
 * product, then to its articles, then to each fulfilling product's tracking mode. Sales products
 * come from CatalogRepository and products from ProductsRepository.
 */
package ee.pelrirex.domain.handover

import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesOrderItem
import ee.pelrirex.domain.model.SalesProduct
import ee.pelrirex.domain.model.SalesProductArticle
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.ProductsRepository

class HandoverScanItemsHelperImpl(
    private val productsRepository: ProductsRepository,
    private val catalogRepository: CatalogRepository
) : HandoverScanItemsHelper {

    /**
     * Returns false for an empty order, and order items whose sales product is not in the catalog
     * are skipped. Example: items A and B, where B's article is fulfilled by a PER_SERIAL product,
     * gives true.
     */
    override fun isScanRequired(orderItems: List<SalesOrderItem>): Boolean {
        val salesProducts = catalogRepository.getSalesProducts()

        return orderItems.any { orderItem ->
            val salesProduct = getSalesProductById(salesProducts, orderItem.salesProductId)
            salesProduct != null && hasAtLeastOneArticleWithTrackingModeSerial(salesProduct)
        }
    }

    override fun hasAtLeastOneArticleWithTrackingModeSerial(product: SalesProduct): Boolean {
        return product.salesProductArticles.any { hasTrackingModeSerial(it) }
    }

    private fun hasTrackingModeSerial(salesProductArticle: SalesProductArticle): Boolean {
        return salesProductArticle.fulfilledByProductIds.any { hasProductTrackingModeSerial(it) }
    }

    private fun hasProductTrackingModeSerial(fulfillmentId: ProductId): Boolean {
        return filterProductsById(fulfillmentId).any { isTrackingModeSerial(it) }
    }

    /**
     * getProducts() is queried again for every fulfillment id. A failed result becomes an empty
     * list, so the product counts as not serial.
     */
    private fun filterProductsById(fulfillmentId: ProductId): List<Product> {
        return productsRepository.getProducts().getOrNull()?.filter { it.id == fulfillmentId } ?: listOf()
    }

    /**
     * NO_TRACKING counts as serial here, so products without tracking also make a scan required.
     */
    private fun isTrackingModeSerial(product: Product): Boolean {
        return product.trackingMode == Product.TrackingModeType.PER_SERIAL ||
            product.trackingMode == Product.TrackingModeType.NO_TRACKING
    }

    private fun getSalesProductById(
        salesProducts: List<SalesProduct>,
        salesProductId: SalesProductId
    ): SalesProduct? {
        return salesProducts.firstOrNull { it.id == salesProductId }
    }
}
