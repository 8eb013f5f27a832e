/*
 * Koin module for the launch screen: LaunchViewModel gets the launch-flow and app-update use
 * cases, and the launch flow in turn needs a login controller and a sync-state controller. The
 * other bindings are factories, so each request builds a new instance.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.launch.LaunchFlowUseCase
import ee.pelrirex.domain.launch.LaunchFlowUseCaseImpl
import ee.pelrirex.domain.launch.UpdateAppUseCase
import ee.pelrirex.domain.launch.UpdateAppUseCaseImpl
import ee.pelrirex.domain.sync.SyncStateController
import ee.pelrirex.domain.sync.SyncStateControllerImpl
import ee.pelrirex.paygeeapp.launch.LaunchViewModel
import ee.pelrirex.paygeeapp.sync.NoLevelsInLocationAreasAnymoreChecker
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.TrackerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val launchModule = module {

    viewModel {
        LaunchViewModel(
            launchFlowUseCase = get(),
            updateUseCase = get()
        )
    }

    // androidContext() throws unless Koin was started with an Android context; the two get() calls
    // resolve TrackerImpl's other constructor arguments by type.
    factory<Tracker> { TrackerImpl(androidContext(), get(), get()) }

    factory<LaunchFlowUseCase> {
        LaunchFlowUseCaseImpl(
            loginController = get(),
            syncStateController = get()
        )
    }

    factory<UpdateAppUseCase> {
        UpdateAppUseCaseImpl()
    }

    // Sync checks are supplied through the syncCheckers list, which here holds one
    // NoLevelsInLocationAreasAnymoreChecker; being a factory, each SyncStateController gets its
    // own new checker.
    factory<SyncStateController> {
        SyncStateControllerImpl(
            syncTaskStorage = get(),
            syncCheckers = listOf(
                NoLevelsInLocationAreasAnymoreChecker(
                    repository = get(),
                    appDataStorage = get(),
                    syncTaskStorage = get()
                )
            )
        )
    }
}
