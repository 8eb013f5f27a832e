package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.settings.LanguageUseCase
import ee.pelrirex.paygeeapp.settings.SettingsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

internal object SettingsModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // Factory definition for LanguageUseCase in the root scope
        val languageDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            LanguageUseCase::class,
            null,
            SettingsLanguageUseCaseFactory,
            Kind.Factory,
            emptyList()
        )
        // Kind.Factory with FactoryInstanceFactory builds a fresh LanguageUseCase on every
        // resolution and caches nothing.
        val languageFactory = FactoryInstanceFactory(languageDefinition)
        // With no secondary types, this is resolvable only as LanguageUseCase.
        module.indexPrimaryType(languageFactory)
        Pair(module, languageFactory)

        // View model definitions are registered as factories
        val viewModelDefinition = BeanDefinition(
            ScopeRegistry.rootScopeQualifier,
            SettingsViewModel::class,
            null,
            SettingsViewModelFactory,
            Kind.Factory,
            emptyList()
        )
        // The view model factory resolves LanguageUseCase too, so each view model gets its own new
        // use case.
        val viewModelFactory = FactoryInstanceFactory(viewModelDefinition)
        module.indexPrimaryType(viewModelFactory)
        Pair(module, viewModelFactory)
    }
}
