/*
 * Registers the app's persistence dependencies with Koin: one database built from the Android
 * context, three storage singletons bound to their domain interfaces, and factories that hand out
 * each DAO from that shared database. Storage classes receive their constructor arguments from
 * this same graph.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.AppDataStorageImpl
import ee.pelrirex.data.db.DatabaseCleaner
import ee.pelrirex.data.db.FendavelDatabase
import ee.pelrirex.data.db.dao.CategoryDao
import ee.pelrirex.data.db.dao.ContractorDao
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.data.db.dao.LoanWorkoutCaseDao
import ee.pelrirex.data.db.dao.LocationAreaDao
import ee.pelrirex.data.db.dao.PaymentAccountDao
import ee.pelrirex.data.db.dao.ProductDao
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.data.db.dao.SalesPriceDao
import ee.pelrirex.data.db.dao.SalesProductDao
import ee.pelrirex.data.db.dao.SalesProductLineDao
import ee.pelrirex.data.db.dao.StockDao
import ee.pelrirex.data.db.dao.SurveyAnswersDao
import ee.pelrirex.data.db.dao.SurveyTemplateDao
import ee.pelrirex.data.sync.SyncTaskStorageImpl
import ee.pelrirex.data.user.UserDataStorageImpl
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.SyncTaskStorage
import ee.pelrirex.domain.storage.UserDataStorage
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Passing true marks the singles here for creation when Koin starts rather than on first use, so
 * the database is built eagerly.
 */
val persistenceModule = module(true) {
    // Registered under its concrete type, which the DAO factories and the DatabaseCleaner binding
    // below look up.
    single {
        FendavelDatabase.buildDatabase(androidContext())
    }

    single<AppDataStorage> { AppDataStorageImpl(androidContext()) }

    // Both constructor arguments are resolved by type from the container, so each needs a matching
    // definition in a loaded module.
    single<UserDataStorage> { UserDataStorageImpl(get(), get()) }

    single<SyncTaskStorage> { SyncTaskStorageImpl(get()) }

    // A factory reruns its lambda on every injection, but each run goes through the one database
    // single, so all DAOs come from that database.
    factory<ProductDao> { get<FendavelDatabase>().productDao() }

    factory<SalesProductLineDao> { get<FendavelDatabase>().salesProductLineDao() }

    factory<SalesCaseDao> { get<FendavelDatabase>().salesCaseDao() }

    factory<CustomerDao> { get<FendavelDatabase>().customerDao() }

    factory<ContractorDao> { get<FendavelDatabase>().contractorDao() }

    factory<LocationAreaDao> { get<FendavelDatabase>().locationAreaDao() }

    factory<StockDao> { get<FendavelDatabase>().stockDao() }

    factory<SalesProductDao> { get<FendavelDatabase>().salesProductDao() }

    factory<SalesPriceDao> { get<FendavelDatabase>().salesPriceDao() }

    factory<PaymentAccountDao> { get<FendavelDatabase>().paymentAccountDao() }

    factory<SurveyTemplateDao> { get<FendavelDatabase>().surveyTemplatesDao() }

    factory<SurveyAnswersDao> { get<FendavelDatabase>().surveyAnswersDao() }

    factory<CategoryDao> { get<FendavelDatabase>().categoryDao() }

    factory<LoanWorkoutCaseDao> { get<FendavelDatabase>().loanWorkoutCaseDao() }

    // Resolves to the database single itself.
    factory<DatabaseCleaner> { get<FendavelDatabase>() }
}
