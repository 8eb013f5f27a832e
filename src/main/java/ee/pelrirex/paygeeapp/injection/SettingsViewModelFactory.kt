/*
 * SettingsModuleDeclaration uses this definition in its viewModel registration to build a
 * SettingsViewModel from a logout use case, a language use case and app data storage.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.loginuser.LogoutUseCase
import ee.pelrirex.domain.settings.LanguageUseCase
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.paygeeapp.settings.SettingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsViewModelFactory : Function2<Scope, ParametersHolder, SettingsViewModel> {
    /**
     * With LanguageUseCase registered as a factory, each SettingsViewModel receives its own
     * LanguageUseCaseImpl.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = SettingsViewModel(
        scope.get<LogoutUseCase>(),
        scope.get<LanguageUseCase>(),
        scope.get<AppDataStorage>()
    )
}
