package ee.pelrirex.paygeeapp.injection

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin lets these definitions replace earlier ones for the same types.
 */
val settingsModule: Module = module(moduleDeclaration = SettingsModuleDeclaration)
