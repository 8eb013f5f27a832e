package ee.pelrirex.paygeeapp.start

import com.google.mlkit.common.sdkinternal.MlKitContext
import ee.pelrirex.paygeeapp.BaseApplication
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app as it starts, with its requests pointed at the replacement server (the network module's seam). */
class StubServerApplication : BaseApplication() {
    override fun getDependencyModules(): List<Module> =
        super.getDependencyModules() + module { single<List<Interceptor>> { listOf(StubRedirectInterceptor()) } }

    /**
     * On a device ML Kit's manifest provider initialises it before the application; Robolectric creates providers only on
     * first use, and keeps ML Kit's static context between the tests of a class.
     */
    override fun onCreate() {
        MlKitContext.initializeIfNeeded(this)
        super.onCreate()
    }
}
