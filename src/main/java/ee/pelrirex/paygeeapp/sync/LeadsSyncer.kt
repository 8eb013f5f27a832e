/*
 * Loads leads through the injected use case and stores whether that single call succeeded as the
 * syncer's status.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.usecase.GetLeadsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LeadsSyncer : KoinComponent, Syncer {
    override val name: String
        get() = "leads"

    private val getLeadsUseCase by inject<GetLeadsUseCase>()
    override var status: SyncerStatus = Idle

    override suspend fun sync() {
        val result = getLeadsUseCase.getLeads()
        // The loaded value is discarded; only Right or Left decides the status.
        status = when (result) {
            is Either.Right -> Success
            is Either.Left -> Failure
        }
    }
}
