/*
 * Loads location areas through the injected use case and records Success or Failure. Its fixed
 * name lets other code find this task in stored sync tasks.
 */
package ee.pelrirex.paygeeapp.sync

import arrow.core.Either
import ee.pelrirex.domain.usecase.GetLocationAreasUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationAreasSyncer : Syncer, KoinComponent {
    override val name: String
        get() = NAME

    companion object {
        /**
         * Also used by NoLevelsInLocationAreasAnymoreChecker to find this task when it queues this
         * sync again.
         */
        const val NAME = "locationareas"
    }

    val useCase by inject<GetLocationAreasUseCase>()
    override var status: SyncerStatus = Idle

    /**
     * Only whether the result is Right or Left matters; the loaded areas are not kept here, and
     * status keeps its previous value until the call returns.
     */
    override suspend fun sync() {
        when (useCase.getLocationAreas()) {
            is Either.Right -> status = Success
            is Either.Left -> status = Failure
        }
    }
}
