/*
 * Supplies products to the domain layer, reading them either from the local database through
 * ProductDao or from CoreApi, and converting ProductEntity rows into domain Product values.
 * getProducts goes to the network when asked to, and also when the database returns no rows. fetch
 * makes a blocking Retrofit call, stores a successful body through the DAO and maps it. Failures
 * come back as Either lefts, while getProductById reads only the database on the IO dispatcher.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.ProductDao
import ee.pelrirex.data.model.ProductEntity
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.repository.ProductsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProductsRepositoryImpl(
    private val api: CoreApi,
    private val apiErrorHandler: ApiErrorHandler,
    private val productDao: ProductDao,
) : ProductsRepository {

    /**
     * Not a suspend function, so any network fetch blocks the caller's thread through execute().
     * Call it off the main thread.
     */
    override fun getProducts(
        minUpdatedAt: String,
        fromNetwork: Boolean,
    ): Either<ErrorReason, List<Product>> =
        try {
            if (fromNetwork) {
                fetch(minUpdatedAt)
            } else {
                val dbProducts = productDao.getProducts()
                if (dbProducts.isNotEmpty()) {
                    toDomain(dbProducts).right()
                } else {
                    fetch(minUpdatedAt)
                }
            }
        } catch (e: Throwable) {
            // Anything thrown by the DAO, the HTTP call or the mapping is caught and turned into
            // an ErrorReason, so this method never throws.
            e.convertToFendavelError().left()
        }

    override suspend fun getProductById(productId: ProductId): Option<Product> =
        withContext(Dispatchers.IO) {
            // An id missing from the database gives None, and no network lookup is tried.
            productDao.getProductById(productId.value)?.let { toDomain(it) }.toOption()
        }

    private fun fetch(minUpdatedAt: String) =
        api.products(minUpdatedAt).execute().let { response ->
            val productsDto = response.body()

            // The body is already a List<ProductEntity>, so it is mapped for the result and then
            // written to the DAO as received. A later offline call then finds those rows.
            if (response.isSuccessful && productsDto != null) {
                toDomain(productsDto).also {
                    productDao.insertProducts(productsDto)
                }.right()
            } else {
                // A non-2xx response, or a 2xx response with a null body, goes to the error
                // handler. Nothing is written to the database in that case.
                apiErrorHandler.parseApiError(response).left()
            }
        }

    private fun toDomain(entities: List<ProductEntity>): List<Product> =
        entities.map { toDomain(it) }

    private fun toDomain(entity: ProductEntity): Product =
        Product(
            id = ProductId(entity.id),
            type = entity.type.orEmpty(),
            name = entity.name.orEmpty(),
            trackingMode = mapTrackingMode(entity.trackingMode),
            serialPrefix = entity.serialPrefix.orEmpty(),
            itemCondition = entity.itemCondition.orEmpty(),
        )

    /**
     * Null or unrecognised strings become UNDEFINED rather than failing; for example, "PER_SERIAL"
     * in upper case maps to UNDEFINED.
     */
    private fun mapTrackingMode(trackingMode: String?): Product.TrackingModeType =
        when (trackingMode) {
            "per_amount" -> Product.TrackingModeType.PER_AMOUNT
            "per_serial" -> Product.TrackingModeType.PER_SERIAL
            "no_tracking" -> Product.TrackingModeType.NO_TRACKING
            else -> Product.TrackingModeType.UNDEFINED
        }
}
