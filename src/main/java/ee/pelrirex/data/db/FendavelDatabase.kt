/*
 * Room database definition that ties the entity classes, the DAOs and the schema migrations to one
 * SQLite file. The @Database annotation lists the entity tables and the current schema version,
 * and Room generates the subclass that implements every abstract DAO accessor. clear() implements
 * DatabaseCleaner by calling delete() on every DAO in a fixed order. The companion's buildDatabase
 * opens or creates the file and registers the migrations from FendavelDatabaseKt. Room uses those
 * migrations to bring an older on-disk schema up to the declared version before any DAO touches
 * it.
 */
package ee.pelrirex.data.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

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
import ee.pelrirex.data.model.CategoryEntity
import ee.pelrirex.data.model.ContractorEntity
import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.LoanWorkoutCaseEntity
import ee.pelrirex.data.model.LocationAreaEntity
import ee.pelrirex.data.model.PaymentAccountEntity
import ee.pelrirex.data.model.ProductEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.SalesPriceEntity
import ee.pelrirex.data.model.SalesProductEntity
import ee.pelrirex.data.model.SalesProductLineEntity
import ee.pelrirex.data.model.StockEntity
import ee.pelrirex.data.model.SurveyAnswerEntity
import ee.pelrirex.data.model.SurveyTemplateEntity

/**
 * Room compares this version with the one stored in the file when it opens it, and runs migrations
 * to close the gap. After migrating, Room checks every listed entity's table against the schema it
 * expects, so each migration's CREATE and ALTER statements must produce exactly those columns,
 * types and constraints.
 */
@Database(
    entities = [
        ProductEntity::class,
        SalesCaseEntity::class,
        SalesProductLineEntity::class,
        CustomerEntity::class,
        ContractorEntity::class,
        LocationAreaEntity::class,
        StockEntity::class,
        SalesProductEntity::class,
        SalesPriceEntity::class,
        PaymentAccountEntity::class,
        SurveyTemplateEntity::class,
        SurveyAnswerEntity::class,
        CategoryEntity::class,
        LoanWorkoutCaseEntity::class
    ],
    version = 40
)
/**
 * Converters registered on the database class apply to every entity and DAO in it, so fields whose
 * types SQLite cannot store directly are mapped through DataTypeConverter everywhere.
 */
@TypeConverters(DataTypeConverter::class)
abstract class FendavelDatabase : RoomDatabase(), DatabaseCleaner {

    /**
     * Each accessor's body is generated by Room, so callers only ever get DAO instances through
     * these methods on a built database.
     */
    abstract fun productDao(): ProductDao

    abstract fun salesCaseDao(): SalesCaseDao

    abstract fun salesProductLineDao(): SalesProductLineDao

    abstract fun customerDao(): CustomerDao

    abstract fun contractorDao(): ContractorDao

    abstract fun locationAreaDao(): LocationAreaDao

    abstract fun stockDao(): StockDao

    abstract fun salesProductDao(): SalesProductDao

    abstract fun salesPriceDao(): SalesPriceDao

    abstract fun paymentAccountDao(): PaymentAccountDao

    abstract fun surveyTemplatesDao(): SurveyTemplateDao

    abstract fun surveyAnswersDao(): SurveyAnswersDao

    abstract fun categoryDao(): CategoryDao

    abstract fun loanWorkoutCaseDao(): LoanWorkoutCaseDao

    /**
     * The fourteen delete() calls match the fourteen entities one to one. Nothing in this method
     * wraps them in a shared transaction, so if a call throws, the DAOs earlier in the list have
     * already run and the later ones have not.
     */
    override fun clear() {
        productDao().delete()
        salesProductLineDao().delete()
        salesCaseDao().delete()
        customerDao().delete()
        contractorDao().delete()
        locationAreaDao().delete()
        stockDao().delete()
        salesProductDao().delete()
        salesPriceDao().delete()
        paymentAccountDao().delete()
        surveyTemplatesDao().delete()
        surveyAnswersDao().delete()
        categoryDao().delete()
        loanWorkoutCaseDao().delete()
    }

    companion object {
        /**
         * This is the file name used when a caller does not pass its own; a different name opens a
         * separate file with its own data.
         */
        private const val DATABASE_NAME = "fendavel.db"

        /**
         * Each call builds a new database object, because nothing here caches the result. Passing
         * applicationContext keeps the database from holding on to whatever shorter-lived Context
         * the caller passed.
         */
        fun buildDatabase(context: Context, databaseName: String = DATABASE_NAME): FendavelDatabase {
            // Room picks migrations by their start and end versions, not by the order in this
            // list, so MIGRATION_23_24 appearing before MIGRATION_22_23 does not change the
            // upgrade path.
            return Room.databaseBuilder(
                context.applicationContext,
                FendavelDatabase::class.java,
                databaseName
            ).addMigrations(
                MIGRATION_1_2,
                MIGRATION_2_3,
                MIGRATION_3_4,
                MIGRATION_4_5,
                MIGRATION_5_6,
                MIGRATION_6_7,
                MIGRATION_7_8,
                MIGRATION_8_9,
                MIGRATION_9_10,
                MIGRATION_10_11,
                MIGRATION_11_12,
                MIGRATION_12_13,
                MIGRATION_13_14,
                MIGRATION_14_15,
                MIGRATION_15_16,
                MIGRATION_16_17,
                MIGRATION_17_18,
                MIGRATION_18_19,
                MIGRATION_19_20,
                MIGRATION_20_21,
                MIGRATION_21_22,
                MIGRATION_23_24,
                MIGRATION_22_23
            ).build()
        }
    }
}
