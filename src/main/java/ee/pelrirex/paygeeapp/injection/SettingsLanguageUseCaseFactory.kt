/*
 * SettingsModuleDeclaration registers this definition as a factory, so each LanguageUseCase
 * resolution builds a new LanguageUseCaseImpl over the scope's AppDataStorage.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.settings.LanguageUseCase
import ee.pelrirex.domain.settings.LanguageUseCaseImpl
import ee.pelrirex.domain.storage.AppDataStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsLanguageUseCaseFactory : Function2<Scope, ParametersHolder, LanguageUseCase> {
    /**
     * Caller parameters are not read.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LanguageUseCase = LanguageUseCaseImpl(
        scope.get<AppDataStorage>()
    )
}
