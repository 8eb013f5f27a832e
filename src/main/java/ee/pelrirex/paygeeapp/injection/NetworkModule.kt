/*
 * Koin module that registers the app's networking singletons, created eagerly when Koin starts. A
 * core OkHttpClient, built from the Android context, the auth code provider, both storages and an
 * interceptor list, is shared by Retrofit and Picasso. Retrofit also takes a Moshi converter. The
 * error handler and each API are resolved by the parameter types of their factories.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.ApiErrorHandlerImpl
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.network.LeadApi
import ee.pelrirex.data.network.createCoreApi
import ee.pelrirex.data.network.createCoreApiClient
import ee.pelrirex.data.network.createLeadApi
import ee.pelrirex.data.network.createLoginApi
import ee.pelrirex.data.network.createMoshiConverter
import ee.pelrirex.data.network.createPicasso
import ee.pelrirex.data.network.createRetrofit
import ee.pelrirex.data.network.createUserApi
import ee.pelrirex.data.user.UserApi
import ee.pelrirex.data.user.login.LoginApi
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Converter

/**
 * Because createdAtStart is true, an unresolvable dependency fails at startup rather than on first
 * use.
 */
val networkModule = module(createdAtStart = true) {
    single<ApiErrorHandler> {
        ApiErrorHandlerImpl(
            get()
        )
    }
    single<LoginApi> {
        createLoginApi(
            get()
        )
    }
    single<UserApi> {
        createUserApi(
            get()
        )
    }
    single<CoreApi> {
        createCoreApi(
            get()
        )
    }
    single<LeadApi> {
        createLeadApi(
            get()
        )
    }

    single {
        // Converter.Factory and OkHttpClient are resolved by type from definitions below;
        // declaration order within a module does not matter.
        createRetrofit(
            BaseUrlUtils.getDummyUrl(),
            get<Converter.Factory>(),
            get<OkHttpClient>()
        )
    }

    // An empty list means the core client receives no extra interceptors from this module.
    single<List<Interceptor>> { listOf() }

    single {
        createCoreApiClient(
            androidContext(),
            get<AuthCodeProvider>(),
            get<UserDataStorage>(),
            get<AppDataStorage>(),
            get<List<Interceptor>>()
        )
    }
    single { createMoshiConverter() }

    // Picasso reuses the same OkHttpClient singleton as Retrofit.
    single { createPicasso(androidContext(), get<OkHttpClient>()) }
}
