/*
 * Runs the product-list sync as a named Syncer: sync fetches products through the injected use
 * case and sets status from its Either result.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.data.util.DateTimeImpl
import ee.pelrirex.domain.usecase.GetProductsUseCase
import ee.pelrirex.domain.util.toIsoString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ProductsSyncer : KoinComponent, Syncer {
    override val name: String = "products"
    override var status: SyncerStatus = Idle

    val getProducts: GetProductsUseCase by inject()

    override suspend fun sync() {
        // Retriving products list from the API
        val lastPwaChangeDate = DateTimeImpl().getDate(0L).toIsoString()
        // Only whether the result is Left or Right matters; the fetched data itself is not kept
        // here.
        when (getProducts(lastPwaChangeDate, true)) {
            is Either.Right -> status = Success
            is Either.Left -> status = Failure
        }
    }
}
