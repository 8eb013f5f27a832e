package ee.pelrirex.paygeeapp.start

import ee.pelrirex.paygeeapp.BaseApplication
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app as it starts, with its requests pointed at the replacement server (the network module's seam). */
class StubServerApplication : BaseApplication() {
    override fun getDependencyModules(): List<Module> =
        super.getDependencyModules() + module { single<List<Interceptor>> { listOf(StubRedirectInterceptor()) } }
}
