/*
 * Syncs team contractors only when the team overview feature is present and enabled. Otherwise it
 * reports success at once without fetching.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.feature.isDisabled
import ee.pelrirex.domain.usecase.TeamContractorsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TeamSyncer : KoinComponent, Syncer {

    override val name = "team"

    private val teamContractorsUseCase by inject<TeamContractorsUseCase>()
    private val featureProvider by inject<FeatureProvider>()

    override var status: SyncerStatus = Idle

    override suspend fun sync() {
        val teamOverviewFeature = featureProvider.getFeature(FeatureName.TEAM_OVERVIEW_FEATURE)
        // A missing feature makes the expression null, and null != false, so it counts as
        // disabled. Only an explicit isDisabled() == false goes on to fetch.
        if (teamOverviewFeature?.run { isDisabled() } != false) {
            status = Success
            return
        }

        status = when (teamContractorsUseCase.fetchTeamContractors()) {
            is Either.Right -> Success
            is Either.Left -> Failure
        }
    }
}
