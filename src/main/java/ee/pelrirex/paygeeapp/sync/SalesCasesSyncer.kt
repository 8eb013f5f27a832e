/*
 * Syncs sales cases and customers, then syncs loan workout cases only if the portfolio health
 * feature is enabled, and records the outcome in status. The steps run in order and stop at the
 * first failure, so status ends as Failure if any step fails, otherwise Success.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.usecase.SyncSalesCasesAndCustomersUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SalesCasesSyncer : KoinComponent, Syncer {
    override val name: String = "salescases"
    override var status: SyncerStatus = Idle

    private val syncSalesCasesAndCustomers: SyncSalesCasesAndCustomersUseCase by inject()
    private val portfolioHealthUseCase: PortfolioHealthUseCase by inject()
    private val featureProvider: FeatureProvider by inject()

    override suspend fun sync() {
        // Retrieving sales cases from the API
        when (syncSalesCasesAndCustomers()) {
            is Either.Right -> {}
            is Either.Left -> {
                // Returning here keeps the later steps from replacing Failure with Success.
                status = Failure
                return
            }
        }

        // With the feature off, the first step alone decides Success.
        if (!featureProvider.checkIfEnabled(FeatureName.PORTFOLIO_HEALTH_FEATURE)) {
            status = Success
            return
        }
        // Retrieving sales cases with loans on workout from the API
        when (portfolioHealthUseCase.syncLoanWorkoutCases()) {
            is Either.Right -> status = Success
            is Either.Left -> status = Failure
        }

    }
}
