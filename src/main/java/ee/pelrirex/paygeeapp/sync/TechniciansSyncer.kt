/*
 * Fetches technicians through an injected use case and sets status to Success for a Right result
 * or Failure for a Left one. Status stays Idle until sync runs.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.usecase.TechniciansUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TechniciansSyncer : KoinComponent, Syncer {

    override val name = "technicians"

    private val getTechniciansUseCase by inject<TechniciansUseCase>()

    override var status: SyncerStatus = Idle

    override suspend fun sync() {
        status = when (getTechniciansUseCase.fetchTechnicians()) {
            is Either.Right -> Success
            is Either.Left -> Failure
        }
    }
}
