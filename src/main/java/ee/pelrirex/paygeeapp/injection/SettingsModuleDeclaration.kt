package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.settings.LanguageUseCase
import ee.pelrirex.paygeeapp.settings.SettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object SettingsModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Factory definition for LanguageUseCase in the root scope: a fresh LanguageUseCase on
        // every resolution, resolvable only as LanguageUseCase.
        module.factory<LanguageUseCase>(definition = SettingsLanguageUseCaseFactory)

        // The view model factory resolves LanguageUseCase too, so each view model gets its own new
        // use case.
        module.viewModel<SettingsViewModel>(definition = SettingsViewModelFactory)
    }
}
