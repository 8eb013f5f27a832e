package ee.pelrirex.domain.repository

import arrow.core.Either
import arrow.core.Option

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId

/**
 * Declares product list reads and a lookup by ProductId.
 */
interface ProductsRepository : Repository {

    fun getProducts(
        minUpdatedAt: String = "",
        fromNetwork: Boolean = false
    ): Either<ErrorReason, List<Product>>

    /**
     * Marked suspend, so unlike getProducts it must be called from a coroutine or another suspend
     * function.
     */
    suspend fun getProductById(productId: ProductId): Option<Product>
}
