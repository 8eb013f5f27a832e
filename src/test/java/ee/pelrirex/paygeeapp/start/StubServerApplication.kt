package ee.pelrirex.paygeeapp.start

import android.content.ContentProvider
import android.content.pm.PackageManager
import ee.pelrirex.paygeeapp.BaseApplication
import okhttp3.Interceptor
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app as it starts, with its requests pointed at the replacement server (the network module's seam). */
class StubServerApplication : BaseApplication() {
    override fun getDependencyModules(): List<Module> =
        super.getDependencyModules() + module { single<List<Interceptor>> { listOf(StubRedirectInterceptor()) } }

    /** A device creates the manifest's content providers (ML Kit's start-up among them) before the application; Robolectric only on first use. */
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .forEach { (Class.forName(it.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, it) }
        super.onCreate()
    }
}
