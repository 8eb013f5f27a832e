/*
 * Declares a Koin module that wires the sync screen to its chain: SyncViewModel gets a
 * SyncUseCase, built from a SyncersController, which needs a sync task storage resolved from
 * another module. The bindings here are a viewModel and factories, so each request builds a new
 * instance.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.feature.createFeatureConfig
import ee.pelrirex.paygeeapp.sync.SyncUseCase
import ee.pelrirex.paygeeapp.sync.SyncUseCaseImpl
import ee.pelrirex.paygeeapp.sync.SyncViewModel
import ee.pelrirex.paygeeapp.sync.SyncersController
import ee.pelrirex.paygeeapp.sync.SyncersControllerImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val configurationModule = module(createdAtStart = true) {
    viewModel {
        SyncViewModel(
            configUseCase = get(),
            logoutUseCase = get(),
            syncUseCase = get()
        )
    }
    factory<SyncersController> { SyncersControllerImpl(syncTaskStorage = get()) }
    factory<SyncUseCase> { SyncUseCaseImpl(syncersController = get()) }
    // Koin resolves each of the five get() calls by the type of the createFeatureConfig parameter
    // in that position.
    factory<FeatureProvider> {
        createFeatureConfig(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
}
