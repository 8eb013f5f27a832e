/*
 * Sets up the Android application process. It enables AppCompat vector drawables from resources,
 * tries on old platform versions to update the security provider through Google Play services, and
 * then starts Koin with the dependency modules.
 */
package ee.pelrirex.paygeeapp

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import ee.pelrirex.paygeeapp.injection.attachmentsModule
import ee.pelrirex.paygeeapp.injection.configurationModule
import ee.pelrirex.paygeeapp.injection.customerProfileModule
import ee.pelrirex.paygeeapp.injection.dateTimeModule
import ee.pelrirex.paygeeapp.injection.flowDataModule
import ee.pelrirex.paygeeapp.injection.followUpDetailsModule
import ee.pelrirex.paygeeapp.injection.handoverModule
import ee.pelrirex.paygeeapp.injection.launchModule
import ee.pelrirex.paygeeapp.injection.locationAreaModule
import ee.pelrirex.paygeeapp.injection.mainModule
import ee.pelrirex.paygeeapp.injection.myStocksModule
import ee.pelrirex.paygeeapp.injection.myTeamModule
import ee.pelrirex.paygeeapp.injection.myTransactionsModule
import ee.pelrirex.paygeeapp.injection.networkModule
import ee.pelrirex.paygeeapp.injection.persistenceModule
import ee.pelrirex.paygeeapp.injection.libPhoneModule
import ee.pelrirex.paygeeapp.injection.portfolioHealthModule
import ee.pelrirex.paygeeapp.injection.productsModule
import ee.pelrirex.paygeeapp.injection.repositoryModule
import ee.pelrirex.paygeeapp.injection.salesCaseDetailModule
import ee.pelrirex.paygeeapp.injection.salesDashboardModule
import ee.pelrirex.paygeeapp.injection.getSalesFlowModule
import ee.pelrirex.paygeeapp.injection.settingsModule
import ee.pelrirex.paygeeapp.injection.subPortfolioModule
import ee.pelrirex.paygeeapp.injection.surveyModule
import ee.pelrirex.paygeeapp.injection.technicianSelectionModule
import ee.pelrirex.paygeeapp.injection.useCaseModule
import ee.pelrirex.paygeeapp.injection.userModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.EmptyLogger
import org.koin.core.module.Module
import timber.log.Timber

open class BaseApplication : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Lets vector drawables referenced from resources load through AppCompat on platforms
        // without native vector support.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The provider is installed only below API 22. installIfNeeded blocks the calling thread
        // while Google Play services patches the security provider used for TLS connections.
        if (Build.VERSION.SDK_INT < 22) {
            try {
                ProviderInstaller.installIfNeeded(this)
            } catch (e: GooglePlayServicesRepairableException) {
                Timber.e("%s", e.message)
            } catch (e: GooglePlayServicesNotAvailableException) {
                Timber.e("%s", e.message)
            }
        }
        startKoin {
            // EmptyLogger drops all of Koin's own log output.
            logger(EmptyLogger())
            // Binds this Application as the Android context that Koin definitions can fetch with
            // androidContext().
            androidContext(this@BaseApplication)
            modules(getDependencyModules())
        }
    }

    /**
     * Open, so a subclass can return a different module list. getSalesFlowModule is a function
     * call, so its module is built each time this list is created, while the other entries are
     * read as properties.
     */
    open fun getDependencyModules(): List<Module> = listOf(
        mainModule,
        networkModule,
        persistenceModule,
        launchModule,
        productsModule,
        attachmentsModule,
        repositoryModule,
        userModule,
        getSalesFlowModule(),
        useCaseModule,
        customerProfileModule,
        salesCaseDetailModule,
        locationAreaModule,
        surveyModule,
        myStocksModule,
        settingsModule,
        handoverModule,
        technicianSelectionModule,
        libPhoneModule,
        dateTimeModule,
        myTransactionsModule,
        configurationModule,
        flowDataModule,
        salesDashboardModule,
        myTeamModule,
        portfolioHealthModule,
        followUpDetailsModule,
        subPortfolioModule
    )
}
