/*
 * Fetches categories for the context of each enabled feature, one use-case call per context in
 * turn, and folds their results into a single Success or Failure status.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.usecase.GetCategoriesUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class CategoriesSyncer : Syncer, KoinComponent {

    private val useCase by inject<GetCategoriesUseCase>()
    private val featureProvider: FeatureProvider by inject()

    override var status: SyncerStatus = Idle

    override val name: String
        get() = "categories"

    override suspend fun sync() {

        // Contexts are read from the feature provider on every call, so the set of features synced
        // can change between runs.
        val contexts = getContexts()

        val statuses = contexts
            .map {
                useCase.getCategories(it)
            }
            .map {
                when (it) {
                    is Either.Left -> {
                        Timber.e("Syncing categories failed because ${it.value}")
                        Failure
                    }
                    is Either.Right -> {
                        Success
                    }
                }
            }

        // Every context is fetched before this check, even after a failure. A single failure makes
        // the whole sync a Failure. With no enabled features the list is empty, so the status is
        // Success.
        status = when {
            statuses.any {
                it is Failure
            } -> Failure
            else -> Success
        }
    }

    private fun getContexts() = featureProvider.getEnabledFeatureContexts()
        .map {
            CategoryContext(it.context)
        }
}
