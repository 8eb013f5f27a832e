/*
 * Exposes product loading as an invokable object. It forwards the minUpdatedAt value and the
 * network flag unchanged to the products repository and runs on the IO dispatcher.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.repository.ProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetProductsUseCase(val repo: ProductsRepository) {

    suspend operator fun invoke(
        minUpdatedAt: String,
        fromNetwork: Boolean,
    ): Either<ErrorReason, List<Product>> = withContext(Dispatchers.IO) {
        repo.getProducts(
            minUpdatedAt = minUpdatedAt,
            fromNetwork = fromNetwork,
        )
    }
}
