package ee.pelrirex.paygeeapp.injection

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones for the same types.
 */
val settingsModule: Module = module(override = true, moduleDeclaration = SettingsModuleDeclaration)
