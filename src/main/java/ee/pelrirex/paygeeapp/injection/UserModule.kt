/*
 * Registers the login and user-account objects with Koin: use cases, the login controller, the
 * auth-code provider and two login-screen view models. Each use case and the auth-code provider is
 * a factory, so every lookup builds a new instance. The login controller is a single that the use
 * cases asking for it share, so they all hold one controller. Repositories, storages, the login
 * API and the error handler are resolved by type at creation time, so they must be declared in a
 * loaded module or resolution fails.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.db.DatabaseCleaner
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.repository.LoginControllerImpl
import ee.pelrirex.data.user.login.LoginApi
import ee.pelrirex.data.user.login.UserIdProvider
import ee.pelrirex.domain.instance.InstanceSelectionRepository
import ee.pelrirex.domain.instance.SelectInstanceUseCase
import ee.pelrirex.domain.instance.SelectInstanceUseCaseImpl
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.loginuser.ConfirmAuthenticationUseCase
import ee.pelrirex.domain.loginuser.ConfirmAuthenticationUseCaseImpl
import ee.pelrirex.domain.loginuser.LoginController
import ee.pelrirex.domain.loginuser.LogoutUseCase
import ee.pelrirex.domain.loginuser.LogoutUseCaseImpl
import ee.pelrirex.domain.loginuser.SendContractorIdUseCase
import ee.pelrirex.domain.loginuser.SendContractorIdUseCaseImpl
import ee.pelrirex.domain.loginuser.VerifyConfirmationCodeUseCase
import ee.pelrirex.domain.loginuser.VerifyConfirmationCodeUseCaseImpl
import ee.pelrirex.domain.repository.ConfigRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.SyncTaskStorage
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.usecase.ConfigUseCase
import ee.pelrirex.domain.usecase.ConfigUseCaseImpl
import ee.pelrirex.domain.usecase.GetUserUseCase
import ee.pelrirex.domain.usecase.GetUserUseCaseImpl
import ee.pelrirex.paygeeapp.launch.login.SendContractorIdViewModel
import ee.pelrirex.paygeeapp.launch.login.VerifyConfirmationCodeViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With createdAtStart set, Koin builds this module's single definitions (the login controller)
 * when the module loads instead of on first request; factories and view models are unaffected.
 */
val userModule = module(createdAtStart = true) {
    factory<GetUserUseCase> {
        GetUserUseCaseImpl(
            repo = get<UserRepository>(),
            userDataStorage = get<UserDataStorage>(),
            appDataStorage = get<AppDataStorage>(),
        )
    }
    factory<SendContractorIdUseCase> {
        SendContractorIdUseCaseImpl(
            loginController = get<LoginController>()
        )
    }
    factory<VerifyConfirmationCodeUseCase> {
        VerifyConfirmationCodeUseCaseImpl(
            loginController = get<LoginController>(),
            configRepository = get<ConfigRepository>(),
        )
    }
    factory<ConfirmAuthenticationUseCase> {
        ConfirmAuthenticationUseCaseImpl(
            loginController = get<LoginController>(),
            configRepository = get<ConfigRepository>(),
        )
    }

    factory<LogoutUseCase> {
        LogoutUseCaseImpl(
            loginController = get<LoginController>(),
            flowDataRepository = get<FlowDataRepository>(),
        )
    }
    // Because this is a single, sending the contractor id, verifying the code, confirming
    // authentication and logging out all go through the same controller instance.
    single<LoginController> {
        LoginControllerImpl(
            loginApi = get<LoginApi>(),
            appDataStorage = get<AppDataStorage>(),
            userStorage = get<UserDataStorage>(),
            syncTaskStorage = get<SyncTaskStorage>(),
            databaseCleaner = get<DatabaseCleaner>(),
            authCodeProvider = get<AuthCodeProvider>(),
            apiErrorHandler = get<ApiErrorHandler>(),
        )
    }

    factory<AuthCodeProvider> {
        UserIdProvider(
            context = androidContext()
        )
    }
    factory<SelectInstanceUseCase> {
        SelectInstanceUseCaseImpl(
            repo = get<InstanceSelectionRepository>()
        )

    }
    factory<ConfigUseCase> {
        ConfigUseCaseImpl(
            get<AppDataStorage>()
        )
    }
    // viewModel ties the instance to the requesting Android component's ViewModel store, so it
    // survives configuration changes.
    viewModel {
        SendContractorIdViewModel(
            selectInstanceUseCase = get<SelectInstanceUseCase>(),
            confirmAuthenticationUseCase = get<ConfirmAuthenticationUseCase>(),
        )
    }
    viewModel {
        VerifyConfirmationCodeViewModel(
            verifyCodeUseCase = get(),
            requestCodeUseCase = get(),
        )
    }
}
