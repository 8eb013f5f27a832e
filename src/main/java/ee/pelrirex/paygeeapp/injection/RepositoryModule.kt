/*
 * A Koin module that binds each domain repository interface to its data-layer class, plus
 * SyncDataController, NetworkChecker and ImageLoader. Every binding is a single, so Koin builds
 * each object on first request and hands the same instance to all later requests. Each get()
 * resolves one constructor argument by its parameter type from the loaded modules. A type with no
 * definition fails when the binding is first resolved.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.images.ImageLoader
import ee.pelrirex.data.repository.CatalogRepositoryImpl
import ee.pelrirex.data.repository.CategoriesRepositoryImpl
import ee.pelrirex.data.repository.ConfigRepositoryImpl
import ee.pelrirex.data.repository.CustomersRepositoryImpl
import ee.pelrirex.data.repository.InstanceSelectionRepositoryImpl
import ee.pelrirex.data.repository.LoanWorkoutCasesRepositoryImpl
import ee.pelrirex.data.repository.LocationAreasRepositoryImpl
import ee.pelrirex.data.repository.PaymentAccountRepositoryImpl
import ee.pelrirex.data.repository.ProductsRepositoryImpl
import ee.pelrirex.data.repository.SalesCasesRepositoryImpl
import ee.pelrirex.data.repository.SubPortfolioRepositoryImpl
import ee.pelrirex.data.repository.SurveyRepositoryImpl
import ee.pelrirex.data.user.UserRepositoryImpl
import ee.pelrirex.domain.instance.InstanceSelectionRepository
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.ConfigRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import ee.pelrirex.domain.repository.PaymentAccountRepository
import ee.pelrirex.domain.repository.ProductsRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.SubPortfolioRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.repository.SyncDataController
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.sync.SyncDataControllerImpl
import ee.pelrirex.domain.util.NetworkChecker
import org.koin.dsl.module

/**
 * The repositories and data controllers that the use cases of the other modules get(). Singles:
 * UserRepository keeps the drawer's UserInfoListener, so all its users must share one instance.
 */
val repositoryModule = module {
    // The number of get() calls must equal the implementation's constructor parameter count. For
    // example, CatalogRepositoryImpl takes five.
    single<CatalogRepository> { CatalogRepositoryImpl(get(), get(), get(), get(), get()) }
    single<CategoriesRepository> { CategoriesRepositoryImpl(get(), get(), get()) }
    single<ConfigRepository> { ConfigRepositoryImpl(get(), get(), get()) }
    // get() is typed by each parameter, so reordering parameters of different types needs no
    // change here. Adding or removing one does.
    single<CustomersRepository> { CustomersRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get()) }
    single<InstanceSelectionRepository> { InstanceSelectionRepositoryImpl(get(), get(), get()) }
    single<LoanWorkoutCasesRepository> { LoanWorkoutCasesRepositoryImpl(get(), get(), get()) }
    single<LocationAreasRepository> { LocationAreasRepositoryImpl(get(), get(), get()) }
    single<PaymentAccountRepository> { PaymentAccountRepositoryImpl(get(), get(), get()) }
    single<ProductsRepository> { ProductsRepositoryImpl(get(), get(), get()) }
    single<SalesCasesRepository> { SalesCasesRepositoryImpl(get(), get(), get(), get()) }
    single<SubPortfolioRepository> { SubPortfolioRepositoryImpl(get(), get()) }
    single<SurveyRepository> { SurveyRepositoryImpl(get(), get(), get(), get()) }
    // Being a single is what lets every user share the one UserRepositoryImpl described above.
    single<UserRepository> { UserRepositoryImpl(get(), get(), get(), get(), get()) }
    // SyncDataControllerImpl sits in the domain package yet is bound here with the repositories
    // and resolved the same way.
    single<SyncDataController> { SyncDataControllerImpl(get(), get(), get(), get()) }
    // These two take a ready definition value instead of an inline lambda. The type in angle
    // brackets is the key under which others get() them.
    single<NetworkChecker>(definition = NetworkCheckerSingle)
    single<ImageLoader>(definition = ImageLoaderSingle)
}
