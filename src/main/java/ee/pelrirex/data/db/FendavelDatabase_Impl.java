/*
 * Defines the SQLite schema that Room opens for the app's data layer, checks it against what an
 * existing file holds, and hands out one lazily built DAO object per data area. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create, drop, validate and open the fourteen
 * tables. The delegate works together with the invalidation tracker table list, the auto-migration
 * chain that ends at schema version 40, and clearAllTables. These must all name the same tables
 * and the same version for Room to accept the file. Each DAO accessor caches its instance in a
 * volatile field under double-checked locking, so every caller shares one DAO per database object.
 */
package ee.pelrirex.data.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import ee.pelrirex.data.db.dao.CategoryDao;
import ee.pelrirex.data.db.dao.CategoryDao_Impl;
import ee.pelrirex.data.db.dao.ContractorDao;
import ee.pelrirex.data.db.dao.ContractorDao_Impl;
import ee.pelrirex.data.db.dao.CustomerDao;
import ee.pelrirex.data.db.dao.CustomerDao_Impl;
import ee.pelrirex.data.db.dao.LoanWorkoutCaseDao;
import ee.pelrirex.data.db.dao.LoanWorkoutCaseDao_Impl;
import ee.pelrirex.data.db.dao.LocationAreaDao;
import ee.pelrirex.data.db.dao.LocationAreaDao_Impl;
import ee.pelrirex.data.db.dao.PaymentAccountDao;
import ee.pelrirex.data.db.dao.PaymentAccountDao_Impl;
import ee.pelrirex.data.db.dao.ProductDao;
import ee.pelrirex.data.db.dao.ProductDao_Impl;
import ee.pelrirex.data.db.dao.SalesCaseDao;
import ee.pelrirex.data.db.dao.SalesCaseDao_Impl;
import ee.pelrirex.data.db.dao.SalesPriceDao;
import ee.pelrirex.data.db.dao.SalesPriceDao_Impl;
import ee.pelrirex.data.db.dao.SalesProductDao;
import ee.pelrirex.data.db.dao.SalesProductDao_Impl;
import ee.pelrirex.data.db.dao.SalesProductLineDao;
import ee.pelrirex.data.db.dao.SalesProductLineDao_Impl;
import ee.pelrirex.data.db.dao.StockDao;
import ee.pelrirex.data.db.dao.StockDao_Impl;
import ee.pelrirex.data.db.dao.SurveyAnswersDao;
import ee.pelrirex.data.db.dao.SurveyAnswersDao_Impl;
import ee.pelrirex.data.db.dao.SurveyTemplateDao;
import ee.pelrirex.data.db.dao.SurveyTemplateDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that Room instantiates for FendavelDatabase; the superclass supplies
 * mDatabase, mCallbacks, the open helper and transaction calls used throughout. Every table name
 * that appears in createAllTables also appears in dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables. Adding or renaming a table therefore means editing
 * all five places, or validation or change tracking will disagree with the file on disk.
 */
public final class FendavelDatabase_Impl extends FendavelDatabase {
  /**
   * Lazily created DAO cache, as are the thirteen fields below it. Each field starts null and is
   * written once inside synchronized(this) by its accessor. The volatile keyword lets the
   * unsynchronized first read in the accessor see a fully built object that another thread
   * published. Nothing ever resets these fields, so a DAO lives as long as this database instance.
   */
  private volatile ProductDao _productDao;

  private volatile SalesProductLineDao _salesProductLineDao;

  private volatile SalesCaseDao _salesCaseDao;

  private volatile CustomerDao _customerDao;

  private volatile ContractorDao _contractorDao;

  private volatile LocationAreaDao _locationAreaDao;

  private volatile StockDao _stockDao;

  private volatile SalesProductDao _salesProductDao;

  private volatile SalesPriceDao _salesPriceDao;

  private volatile PaymentAccountDao _paymentAccountDao;

  private volatile SurveyTemplateDao _surveyTemplateDao;

  private volatile SurveyAnswersDao _surveyAnswersDao;

  private volatile CategoryDao _categoryDao;

  private volatile LoanWorkoutCaseDao _loanWorkoutCaseDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
   * callback decides whether to create, migrate or validate the file, and the factory from the
   * configuration builds the helper around it. Room calls this once while initialising the
   * database, before any DAO query runs.
   */
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration configuration) {
    // Version 40 passed to the delegate is the schema version SQLite stores in the file. It has to
    // equal the last target of the auto-migration chain in getAutoMigrations (39 to 40). The first
    // string after the delegate is the identity hash that createAllTables writes into
    // room_master_table. RoomOpenHelper compares it with the stored row when the file is opened,
    // so the two literals must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(40) {
      // Runs only for a brand-new file, inside the helper's creation step, before onCreate
      // notifies callbacks. Every statement uses IF NOT EXISTS, so rerunning it over a partly
      // built file does not fail on tables that already exist. It also does not change such
      // tables; a stale existing table would instead be caught later by onValidateSchema.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Contractor rows use contractorId as a plain INTEGER primary key with no AUTOINCREMENT,
        // so the id comes from the caller. Inserting the same contractorId twice violates the key
        // unless the DAO uses a replace or ignore strategy. The portfolio_health prefixed columns
        // are nullable and hold one embedded group flattened into this row. For example,
        // portfolio_healthlevel and portfolio_healthtotalCustomers sit beside name and surname in
        // a single record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contractor` (`contractorId` INTEGER NOT NULL, `name` TEXT, `surname` TEXT, `number` TEXT, `roleCategory` TEXT, `licences` TEXT, `tags` TEXT, `phoneNumber` TEXT, `locationId` INTEGER, `phoneCountryCode` TEXT, `currency` TEXT, `isActive` INTEGER, `portfolio_healthlevel` TEXT, `portfolio_healthteamLevel` TEXT, `portfolio_healthcustomersToNextLevel` INTEGER, `portfolio_healthupdatedAt` TEXT, `portfolio_healthteamUpdatedAt` TEXT, `portfolio_healthtotalCustomers` REAL, `portfolio_healthtotalQualityCustomers` REAL, `portfolio_healthtotalNonQualityCustomers` REAL, `portfolio_healthpercentageInactivityRate` REAL, `portfolio_healthpercentageQualityCustomers` REAL, PRIMARY KEY(`contractorId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT, `trackingMode` TEXT, `serialPrefix` TEXT, `itemCondition` TEXT, PRIMARY KEY(`id`))");
        // This table has its own AUTOINCREMENT surrogate key called primaryKey, while id is only
        // NOT NULL and carries no unique constraint or index. Two rows can therefore share the
        // same id. Lookups by id may return several lines unless the DAO filters or deletes first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_product_line` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `selectableAs` TEXT, `archivedAt` TEXT)");
        // Sales cases get a local AUTOINCREMENT key, and remoteSalesCaseId is a separate nullable
        // column filled in once a remote id exists. isSecondCustomerPhotoComplete is the only
        // column here with a DEFAULT (0), so rows written without it read back as false.
        // applicationFormUploadStatus is TEXT NOT NULL with no default, so every insert must
        // supply it or SQLite rejects the row. The sales_order and sales_handover prefixed columns
        // are two embedded groups; all their columns are nullable, so a case can exist with
        // neither group filled in.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_case` (`localSalesCaseId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteSalesCaseId` INTEGER, `initiatedById` INTEGER, `salesCaseRemoteCustomerId` INTEGER, `paymentNumber` TEXT, `closedAt` TEXT, `handoverAt` TEXT, `createdAt` TEXT, `salesCaseUpdatedAt` TEXT, `comment` TEXT, `attachments` TEXT, `dpPaid` INTEGER NOT NULL, `installationTechnicianRequired` INTEGER, `systemNumber` TEXT, `salesCaseLocalCustomerId` INTEGER NOT NULL, `balanceSubunit` INTEGER NOT NULL, `isDownpaymentPaid` INTEGER NOT NULL, `isPhotoComplete` INTEGER NOT NULL, `isPaymentComplete` INTEGER NOT NULL, `isDownpaymentRequired` INTEGER NOT NULL, `hasFailureOnRemote` INTEGER NOT NULL, `isApplicationFormComplete` INTEGER NOT NULL, `applicationFormUploadStatus` TEXT NOT NULL, `isHandoverPhotoComplete` INTEGER NOT NULL, `isCustomerNonEligibleOrderInProcess` INTEGER NOT NULL, `isSecondCustomerPhotoComplete` INTEGER NOT NULL DEFAULT 0, `sales_orderid` INTEGER, `sales_ordercreatedAt` TEXT, `sales_orderupdatedAt` TEXT, `sales_ordersalesOrderItems` TEXT, `sales_ordersystemForUpsellingId` INTEGER, `sales_ordertotalUpfront` INTEGER, `sales_orderisComplete` INTEGER, `sales_handoverid` INTEGER, `sales_handoveroutgoingItems` TEXT, `sales_handoverattachments` TEXT, `sales_handovercreatedAt` TEXT, `sales_handoverupdatedAt` TEXT, `sales_handoversourceStockId` INTEGER, `sales_handoverisComplete` INTEGER, `sales_handoverhandover_details_installationFundiId` INTEGER)");
        // Customers use a local AUTOINCREMENT key plus a nullable remoteCustomerId. Only
        // isLeadUploadSkipped and isAdditionalPhoneNumbersCompleted are NOT NULL besides the key,
        // so every insert must give those two a value. The spoken_language prefixed columns store
        // one optional embedded language record.
        db.execSQL("CREATE TABLE IF NOT EXISTS `customer` (`localCustomerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteCustomerId` INTEGER, `name` TEXT, `phoneNumbers` TEXT, `gender` INTEGER, `state` TEXT, `customerLocationAreaId` INTEGER, `address` TEXT, `directions` TEXT, `followUpAt` TEXT, `customerUpdatedAt` TEXT, `systems` TEXT, `leadSourceId` INTEGER, `creditScoreLimit` REAL, `customerAttachments` TEXT, `assignedToContractor` INTEGER, `customerCreatedAt` TEXT, `isLeadUploadSkipped` INTEGER NOT NULL, `isAdditionalPhoneNumbersCompleted` INTEGER NOT NULL, `spoken_languagelanguageId` INTEGER, `spoken_languagename` TEXT, `spoken_languagelocale` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `location_area` (`locationAreaId` INTEGER NOT NULL, `immediateLocation` TEXT, `parentArea` TEXT, PRIMARY KEY(`locationAreaId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stock` (`id` INTEGER NOT NULL, `name` TEXT, `componentItems` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_product` (`id` INTEGER NOT NULL, `name` TEXT, `salesProductArticles` TEXT, `requiresInstallation` INTEGER NOT NULL, `isCollateral` INTEGER NOT NULL, `sales_product_line_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `sales_price` (`id` INTEGER NOT NULL, `name` TEXT, `available` INTEGER NOT NULL, `currency` TEXT, `priceSubunit` INTEGER NOT NULL, `downPaymentConfirmationRequired` INTEGER NOT NULL, `paymentType` TEXT, `sales_product_id` INTEGER NOT NULL, `isCollateralNeeded` INTEGER NOT NULL, `surveyTemplateId` INTEGER, `creditScore` REAL, `compatiblePaymentTypes` TEXT, `loan_plan_templateid` INTEGER, `loan_plan_templateloanSubunit` INTEGER, `loan_plan_templatedownPaymentSubunit` INTEGER, `loan_plan_templatedownpaymentDays` REAL, `loan_plan_templateinstallmentPeriodDays` REAL, `loan_plan_templateinstallmentPeriods` REAL, `loan_plan_templateinstallmentPeriodType` TEXT, `loan_plan_templateinstallmentSubunit` INTEGER, `loan_plan_templateloanPeriodDays` REAL, PRIMARY KEY(`id`))");
        // payment_account.id is AUTOINCREMENT, so SQLite keeps the highest id issued in
        // sqlite_sequence. New rows continue after that value even once older rows are deleted.
        // customer_id is a nullable INTEGER with no foreign key, so SQLite does not check that the
        // customer exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `customer_id` INTEGER, `systemNumber` TEXT, `paymentNumber` TEXT, `currency` TEXT, `balanceSubunit` INTEGER)");
        // Unique index on paymentNumber: a second row with an existing non-null paymentNumber
        // fails with a constraint error. How the DAO's conflict strategy handles that error is
        // outside this statement. Because the column is nullable and SQLite treats NULLs as
        // distinct, any number of accounts may have a NULL paymentNumber. onValidateSchema expects
        // exactly this index name, uniqueness flag and ASC column order.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_payment_account_paymentNumber` ON `payment_account` (`paymentNumber`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`categoryId` INTEGER NOT NULL, `name` TEXT, `context` TEXT, `archivedAt` TEXT, `isDescriptionRequired` INTEGER, `translations` TEXT, PRIMARY KEY(`categoryId`))");
        // loanWorkoutCaseId carries DEFAULT -1, so an answer inserted without it reads back as -1
        // rather than failing the NOT NULL check. The validator below expects the default text
        // "-1" for this column. Every other column in this table is NOT NULL with no default and
        // must be supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_answer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localCustomerId` INTEGER NOT NULL, `localSalesCaseId` INTEGER NOT NULL, `loanWorkoutCaseId` INTEGER NOT NULL DEFAULT -1, `surveyTemplateId` INTEGER NOT NULL, `surveyData` TEXT NOT NULL, `isUploaded` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `survey_template` (`id` INTEGER NOT NULL, `surveyName` TEXT, `surveyStructureJson` TEXT, PRIMARY KEY(`id`))");
        // Loan workout cases take their id from the caller (no AUTOINCREMENT), and every other
        // column is nullable. A partially populated record from a remote source can therefore be
        // stored. hasMissedFirstPayment is declared TEXT, not INTEGER, and the validator expects
        // that same TEXT type.
        db.execSQL("CREATE TABLE IF NOT EXISTS `loan_workout_case` (`id` INTEGER NOT NULL, `updatedAt` TEXT, `closedAt` TEXT, `customerId` INTEGER, `outstandingAmountSubunit` INTEGER, `monthlyInstallmentAmountSubunit` INTEGER, `salesCaseId` INTEGER, `surveyTemplateId` INTEGER, `surveyAnswerUpdatedAt` TEXT, `calledAt` TEXT, `qualityLevel` TEXT, `hasMissedFirstPayment` TEXT, `catchUpAmountToBecomeQualitySubunit` INTEGER, `unpaidDaysCatchUpAmountSubunit` INTEGER, `dailyRateAmountSubunit` INTEGER, `paymentPlan` TEXT, `daysOverdue` INTEGER, `lockoutDays` INTEGER, `percentageLocked` REAL, `lastPaymentAt` TEXT, `loanStartedAt` TEXT, `loanEndAt` TEXT, `lastPaymentAmountSubunit` INTEGER, `lastPaymentLightingDaysIssued` INTEGER, `lastPaymentExpirationDate` TEXT, `daysSinceLastPaymentExpired` INTEGER, `salesOriginContractorId` INTEGER, `salesOriginContractorFullName` TEXT, `salesOriginContractorNumber` TEXT, `salesOriginCoordinatorFullName` TEXT, `salesOriginHubName` TEXT, `catchupDaysToQuality` INTEGER, `unpaidDaysToCatchUpOn` INTEGER, PRIMARY KEY(`id`))");
        // room_master_table is Room's own bookkeeping table. It is deliberately absent from
        // dropAllTables, the invalidation tracker and clearAllTables, so it survives those
        // operations.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps at most one row, overwriting any earlier
        // hash. The hash written here must match the identity hash passed to RoomOpenHelper. If
        // they differ, Room refuses to open the file.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '596927e8dc679dbdf5c3413005d0eb8e')");
      }

      // Called when RoomOpenHelper performs a destructive rebuild instead of migrating. It drops
      // the same fourteen tables that createAllTables creates; IF EXISTS avoids errors for tables
      // that were never created. The payment_account index is dropped implicitly with its table in
      // SQLite.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `contractor`");
        db.execSQL("DROP TABLE IF EXISTS `product`");
        db.execSQL("DROP TABLE IF EXISTS `sales_product_line`");
        db.execSQL("DROP TABLE IF EXISTS `sales_case`");
        db.execSQL("DROP TABLE IF EXISTS `customer`");
        db.execSQL("DROP TABLE IF EXISTS `location_area`");
        db.execSQL("DROP TABLE IF EXISTS `stock`");
        db.execSQL("DROP TABLE IF EXISTS `sales_product`");
        db.execSQL("DROP TABLE IF EXISTS `sales_price`");
        db.execSQL("DROP TABLE IF EXISTS `payment_account`");
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `survey_answer`");
        db.execSQL("DROP TABLE IF EXISTS `survey_template`");
        db.execSQL("DROP TABLE IF EXISTS `loan_workout_case`");
        // mCallbacks may be null when no RoomDatabase.Callback was registered, hence the guard.
        // The index loop visits callbacks in registration order, and each is told about the
        // destructive migration only after the tables are already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables has built a new file. It only forwards the event to registered
      // callbacks, so a callback that seeds rows can rely on every table and the master row
      // already existing.
      @Override
      protected void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs each time a connection is opened, after creation or migration and validation have
      // finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is assigned first so that code reached from the tracker setup or from
        // callbacks sees an open database through the superclass.
        mDatabase = db;
        // The invalidation tracker is set up before callbacks run, so writes a callback makes in
        // onOpen are already observed by LiveData or Flow queries. Reordering these lines would
        // let such writes go unnoticed.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Invoked before any migration step runs on an older file.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's full-text-search synchronisation triggers so migration statements do not
        // run against them; with no FTS tables in this schema, no such triggers exist to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Compares each expected table definition with what TableInfo.read finds in the file and
      // stops at the first difference. It returns an invalid result naming the table, its model
      // class and both descriptions, or a valid result when all fourteen tables match. Room calls
      // this after migrations (and, per the library, on open where identity checks require it), so
      // a migration that leaves a column type, nullability, default or index slightly off fails
      // here rather than later in a query.
      @Override
      @NonNull
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are name, SQLite type affinity, notNull, position in the primary
        // key (0 means not part of it) and the default-value text. For example, contractorId is
        // INTEGER, notNull true and key position 1, which matches "contractorId INTEGER NOT NULL"
        // together with PRIMARY KEY(contractorId). The map's initial capacity equals the column
        // count, here 22.
        final HashMap<String, TableInfo.Column> _columnsContractorEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsContractorEntity.put("contractorId", new TableInfo.Column("contractorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("surname", new TableInfo.Column("surname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("number", new TableInfo.Column("number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("roleCategory", new TableInfo.Column("roleCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("licences", new TableInfo.Column("licences", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("phoneCountryCode", new TableInfo.Column("phoneCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("isActive", new TableInfo.Column("isActive", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthlevel", new TableInfo.Column("portfolio_healthlevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthteamLevel", new TableInfo.Column("portfolio_healthteamLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthcustomersToNextLevel", new TableInfo.Column("portfolio_healthcustomersToNextLevel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthupdatedAt", new TableInfo.Column("portfolio_healthupdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthteamUpdatedAt", new TableInfo.Column("portfolio_healthteamUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthtotalCustomers", new TableInfo.Column("portfolio_healthtotalCustomers", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthtotalQualityCustomers", new TableInfo.Column("portfolio_healthtotalQualityCustomers", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthtotalNonQualityCustomers", new TableInfo.Column("portfolio_healthtotalNonQualityCustomers", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthpercentageInactivityRate", new TableInfo.Column("portfolio_healthpercentageInactivityRate", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractorEntity.put("portfolio_healthpercentageQualityCustomers", new TableInfo.Column("portfolio_healthpercentageQualityCustomers", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The empty foreign key and index sets mean the file must also have none on this table. An
        // extra index added by a migration would make the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractorEntity = new TableInfo("contractor", _columnsContractorEntity, _foreignKeysContractorEntity, _indicesContractorEntity);
        // Reads the live table definition from SQLite; a table that does not exist yields an info
        // with no columns, which cannot equal the expected one.
        final TableInfo _existingContractorEntity = TableInfo.read(db, "contractor");
        // TableInfo.equals compares name, columns, foreign keys and indices as sets. Column order
        // in the file therefore does not matter, but every listed attribute must match.
        if (!_infoContractorEntity.equals(_existingContractorEntity)) {
          // The message names the table, the model class it maps to, and both table descriptions,
          // so a failing migration shows exactly which column or index differs. Returning here
          // skips the checks for all later tables.
          return new RoomOpenHelper.ValidationResult(false, "contractor(ee.pelrirex.data.model.ContractorEntity).\n"
                  + " Expected:\n" + _infoContractorEntity + "\n"
                  + " Found:\n" + _existingContractorEntity);
        }
        // The product table is checked next, with the same steps. Its six columns include only id
        // as NOT NULL, at key position 1; a nullable type or name column in the file still matches
        // because notNull is false for them.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("trackingMode", new TableInfo.Column("trackingMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("serialPrefix", new TableInfo.Column("serialPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("itemCondition", new TableInfo.Column("itemCondition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductEntity = new TableInfo("product", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(db, "product");
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "product(ee.pelrirex.data.model.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSalesProductLineEntity = new HashMap<String, TableInfo.Column>(5);
        // primaryKey is key position 1 and notNull true, matching "INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL". AUTOINCREMENT itself is not part of the comparison, only type,
        // nullability and key position.
        _columnsSalesProductLineEntity.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // id is notNull true but key position 0, so it is an ordinary required column and not part
        // of the key.
        _columnsSalesProductLineEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductLineEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductLineEntity.put("selectableAs", new TableInfo.Column("selectableAs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductLineEntity.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesProductLineEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesProductLineEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesProductLineEntity = new TableInfo("sales_product_line", _columnsSalesProductLineEntity, _foreignKeysSalesProductLineEntity, _indicesSalesProductLineEntity);
        final TableInfo _existingSalesProductLineEntity = TableInfo.read(db, "sales_product_line");
        if (!_infoSalesProductLineEntity.equals(_existingSalesProductLineEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_product_line(ee.pelrirex.data.model.SalesProductLineEntity).\n"
                  + " Expected:\n" + _infoSalesProductLineEntity + "\n"
                  + " Found:\n" + _existingSalesProductLineEntity);
        }
        // Sales case validation checks all 41 columns; the embedded sales_order and sales_handover
        // columns are listed individually, each with notNull false.
        final HashMap<String, TableInfo.Column> _columnsSalesCaseEntity = new HashMap<String, TableInfo.Column>(41);
        _columnsSalesCaseEntity.put("localSalesCaseId", new TableInfo.Column("localSalesCaseId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("remoteSalesCaseId", new TableInfo.Column("remoteSalesCaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("initiatedById", new TableInfo.Column("initiatedById", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("salesCaseRemoteCustomerId", new TableInfo.Column("salesCaseRemoteCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("paymentNumber", new TableInfo.Column("paymentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("closedAt", new TableInfo.Column("closedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("handoverAt", new TableInfo.Column("handoverAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("salesCaseUpdatedAt", new TableInfo.Column("salesCaseUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("attachments", new TableInfo.Column("attachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("dpPaid", new TableInfo.Column("dpPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("installationTechnicianRequired", new TableInfo.Column("installationTechnicianRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("systemNumber", new TableInfo.Column("systemNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("salesCaseLocalCustomerId", new TableInfo.Column("salesCaseLocalCustomerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("balanceSubunit", new TableInfo.Column("balanceSubunit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isDownpaymentPaid", new TableInfo.Column("isDownpaymentPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isPhotoComplete", new TableInfo.Column("isPhotoComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isPaymentComplete", new TableInfo.Column("isPaymentComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isDownpaymentRequired", new TableInfo.Column("isDownpaymentRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("hasFailureOnRemote", new TableInfo.Column("hasFailureOnRemote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isApplicationFormComplete", new TableInfo.Column("isApplicationFormComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // applicationFormUploadStatus is TEXT and notNull true with no default, matching its DDL.
        // A migration that added it with a DEFAULT clause would fail this check because the
        // default text would differ from null.
        _columnsSalesCaseEntity.put("applicationFormUploadStatus", new TableInfo.Column("applicationFormUploadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isHandoverPhotoComplete", new TableInfo.Column("isHandoverPhotoComplete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("isCustomerNonEligibleOrderInProcess", new TableInfo.Column("isCustomerNonEligibleOrderInProcess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default "0" must match the DEFAULT 0 in createAllTables and whatever the
        // migrations wrote. A file whose column has no default, or a different default, makes
        // validation fail even if every stored value is identical.
        _columnsSalesCaseEntity.put("isSecondCustomerPhotoComplete", new TableInfo.Column("isSecondCustomerPhotoComplete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_orderid", new TableInfo.Column("sales_orderid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_ordercreatedAt", new TableInfo.Column("sales_ordercreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_orderupdatedAt", new TableInfo.Column("sales_orderupdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_ordersalesOrderItems", new TableInfo.Column("sales_ordersalesOrderItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_ordersystemForUpsellingId", new TableInfo.Column("sales_ordersystemForUpsellingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_ordertotalUpfront", new TableInfo.Column("sales_ordertotalUpfront", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_orderisComplete", new TableInfo.Column("sales_orderisComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoverid", new TableInfo.Column("sales_handoverid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoveroutgoingItems", new TableInfo.Column("sales_handoveroutgoingItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoverattachments", new TableInfo.Column("sales_handoverattachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handovercreatedAt", new TableInfo.Column("sales_handovercreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoverupdatedAt", new TableInfo.Column("sales_handoverupdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoversourceStockId", new TableInfo.Column("sales_handoversourceStockId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoverisComplete", new TableInfo.Column("sales_handoverisComplete", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesCaseEntity.put("sales_handoverhandover_details_installationFundiId", new TableInfo.Column("sales_handoverhandover_details_installationFundiId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesCaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesCaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesCaseEntity = new TableInfo("sales_case", _columnsSalesCaseEntity, _foreignKeysSalesCaseEntity, _indicesSalesCaseEntity);
        final TableInfo _existingSalesCaseEntity = TableInfo.read(db, "sales_case");
        if (!_infoSalesCaseEntity.equals(_existingSalesCaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_case(ee.pelrirex.data.model.SalesCaseEntity).\n"
                  + " Expected:\n" + _infoSalesCaseEntity + "\n"
                  + " Found:\n" + _existingSalesCaseEntity);
        }
        // Customer validation: key localCustomerId at position 1, and only the key plus the two
        // boolean-style flags are notNull true.
        final HashMap<String, TableInfo.Column> _columnsCustomerEntity = new HashMap<String, TableInfo.Column>(22);
        _columnsCustomerEntity.put("localCustomerId", new TableInfo.Column("localCustomerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("remoteCustomerId", new TableInfo.Column("remoteCustomerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("phoneNumbers", new TableInfo.Column("phoneNumbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("customerLocationAreaId", new TableInfo.Column("customerLocationAreaId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("directions", new TableInfo.Column("directions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("followUpAt", new TableInfo.Column("followUpAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("customerUpdatedAt", new TableInfo.Column("customerUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("systems", new TableInfo.Column("systems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("leadSourceId", new TableInfo.Column("leadSourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("creditScoreLimit", new TableInfo.Column("creditScoreLimit", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("customerAttachments", new TableInfo.Column("customerAttachments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("assignedToContractor", new TableInfo.Column("assignedToContractor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("customerCreatedAt", new TableInfo.Column("customerCreatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("isLeadUploadSkipped", new TableInfo.Column("isLeadUploadSkipped", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("isAdditionalPhoneNumbersCompleted", new TableInfo.Column("isAdditionalPhoneNumbersCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("spoken_languagelanguageId", new TableInfo.Column("spoken_languagelanguageId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("spoken_languagename", new TableInfo.Column("spoken_languagename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerEntity.put("spoken_languagelocale", new TableInfo.Column("spoken_languagelocale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerEntity = new TableInfo("customer", _columnsCustomerEntity, _foreignKeysCustomerEntity, _indicesCustomerEntity);
        final TableInfo _existingCustomerEntity = TableInfo.read(db, "customer");
        if (!_infoCustomerEntity.equals(_existingCustomerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "customer(ee.pelrirex.data.model.CustomerEntity).\n"
                  + " Expected:\n" + _infoCustomerEntity + "\n"
                  + " Found:\n" + _existingCustomerEntity);
        }
        // The location_area and stock checks that follow each cover three columns with a
        // caller-supplied INTEGER key at position 1.
        final HashMap<String, TableInfo.Column> _columnsLocationAreaEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsLocationAreaEntity.put("locationAreaId", new TableInfo.Column("locationAreaId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAreaEntity.put("immediateLocation", new TableInfo.Column("immediateLocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationAreaEntity.put("parentArea", new TableInfo.Column("parentArea", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationAreaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationAreaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationAreaEntity = new TableInfo("location_area", _columnsLocationAreaEntity, _foreignKeysLocationAreaEntity, _indicesLocationAreaEntity);
        final TableInfo _existingLocationAreaEntity = TableInfo.read(db, "location_area");
        if (!_infoLocationAreaEntity.equals(_existingLocationAreaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "location_area(ee.pelrirex.data.model.LocationAreaEntity).\n"
                  + " Expected:\n" + _infoLocationAreaEntity + "\n"
                  + " Found:\n" + _existingLocationAreaEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsStockEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsStockEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStockEntity.put("componentItems", new TableInfo.Column("componentItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStockEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStockEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStockEntity = new TableInfo("stock", _columnsStockEntity, _foreignKeysStockEntity, _indicesStockEntity);
        final TableInfo _existingStockEntity = TableInfo.read(db, "stock");
        if (!_infoStockEntity.equals(_existingStockEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "stock(ee.pelrirex.data.model.StockEntity).\n"
                  + " Expected:\n" + _infoStockEntity + "\n"
                  + " Found:\n" + _existingStockEntity);
        }
        // The boolean-style columns requiresInstallation and isCollateral are INTEGER notNull
        // true, so inserts must always supply them. sales_product_line_id is also required but has
        // no foreign key, so SQLite does not verify that the referenced line exists.
        final HashMap<String, TableInfo.Column> _columnsSalesProductEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsSalesProductEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductEntity.put("salesProductArticles", new TableInfo.Column("salesProductArticles", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductEntity.put("requiresInstallation", new TableInfo.Column("requiresInstallation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductEntity.put("isCollateral", new TableInfo.Column("isCollateral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesProductEntity.put("sales_product_line_id", new TableInfo.Column("sales_product_line_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesProductEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesProductEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesProductEntity = new TableInfo("sales_product", _columnsSalesProductEntity, _foreignKeysSalesProductEntity, _indicesSalesProductEntity);
        final TableInfo _existingSalesProductEntity = TableInfo.read(db, "sales_product");
        if (!_infoSalesProductEntity.equals(_existingSalesProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_product(ee.pelrirex.data.model.SalesProductEntity).\n"
                  + " Expected:\n" + _infoSalesProductEntity + "\n"
                  + " Found:\n" + _existingSalesProductEntity);
        }
        // Sales price validation covers 21 columns. The loan_plan_template prefixed group is
        // nullable throughout; some of its day and period counts are REAL rather than INTEGER, and
        // the file must use the same affinity.
        final HashMap<String, TableInfo.Column> _columnsSalesPriceEntity = new HashMap<String, TableInfo.Column>(21);
        _columnsSalesPriceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("available", new TableInfo.Column("available", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("priceSubunit", new TableInfo.Column("priceSubunit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("downPaymentConfirmationRequired", new TableInfo.Column("downPaymentConfirmationRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("paymentType", new TableInfo.Column("paymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("sales_product_id", new TableInfo.Column("sales_product_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("isCollateralNeeded", new TableInfo.Column("isCollateralNeeded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("surveyTemplateId", new TableInfo.Column("surveyTemplateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("creditScore", new TableInfo.Column("creditScore", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("compatiblePaymentTypes", new TableInfo.Column("compatiblePaymentTypes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateid", new TableInfo.Column("loan_plan_templateid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateloanSubunit", new TableInfo.Column("loan_plan_templateloanSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templatedownPaymentSubunit", new TableInfo.Column("loan_plan_templatedownPaymentSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templatedownpaymentDays", new TableInfo.Column("loan_plan_templatedownpaymentDays", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateinstallmentPeriodDays", new TableInfo.Column("loan_plan_templateinstallmentPeriodDays", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateinstallmentPeriods", new TableInfo.Column("loan_plan_templateinstallmentPeriods", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateinstallmentPeriodType", new TableInfo.Column("loan_plan_templateinstallmentPeriodType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateinstallmentSubunit", new TableInfo.Column("loan_plan_templateinstallmentSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesPriceEntity.put("loan_plan_templateloanPeriodDays", new TableInfo.Column("loan_plan_templateloanPeriodDays", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesPriceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesPriceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesPriceEntity = new TableInfo("sales_price", _columnsSalesPriceEntity, _foreignKeysSalesPriceEntity, _indicesSalesPriceEntity);
        final TableInfo _existingSalesPriceEntity = TableInfo.read(db, "sales_price");
        if (!_infoSalesPriceEntity.equals(_existingSalesPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_price(ee.pelrirex.data.model.SalesPriceEntity).\n"
                  + " Expected:\n" + _infoSalesPriceEntity + "\n"
                  + " Found:\n" + _existingSalesPriceEntity);
        }
        // payment_account is the only table with an expected index, so its index set has capacity
        // 1 instead of 0.
        final HashMap<String, TableInfo.Column> _columnsPaymentAccountEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsPaymentAccountEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentAccountEntity.put("customer_id", new TableInfo.Column("customer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentAccountEntity.put("systemNumber", new TableInfo.Column("systemNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentAccountEntity.put("paymentNumber", new TableInfo.Column("paymentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentAccountEntity.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentAccountEntity.put("balanceSubunit", new TableInfo.Column("balanceSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentAccountEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentAccountEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and sort orders. This must mirror
        // CREATE UNIQUE INDEX on paymentNumber; a non-unique index with the same name, or a DESC
        // order, would not be equal.
        _indicesPaymentAccountEntity.add(new TableInfo.Index("index_payment_account_paymentNumber", true, Arrays.asList("paymentNumber"), Arrays.asList("ASC")));
        final TableInfo _infoPaymentAccountEntity = new TableInfo("payment_account", _columnsPaymentAccountEntity, _foreignKeysPaymentAccountEntity, _indicesPaymentAccountEntity);
        final TableInfo _existingPaymentAccountEntity = TableInfo.read(db, "payment_account");
        if (!_infoPaymentAccountEntity.equals(_existingPaymentAccountEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "payment_account(ee.pelrirex.data.model.PaymentAccountEntity).\n"
                  + " Expected:\n" + _infoPaymentAccountEntity + "\n"
                  + " Found:\n" + _existingPaymentAccountEntity);
        }
        // The category table is checked next. isDescriptionRequired is a nullable INTEGER, so it
        // can hold true, false or unknown.
        final HashMap<String, TableInfo.Column> _columnsCategoryEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCategoryEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("context", new TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("archivedAt", new TableInfo.Column("archivedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("isDescriptionRequired", new TableInfo.Column("isDescriptionRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryEntity.put("translations", new TableInfo.Column("translations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategoryEntity = new TableInfo("category", _columnsCategoryEntity, _foreignKeysCategoryEntity, _indicesCategoryEntity);
        final TableInfo _existingCategoryEntity = TableInfo.read(db, "category");
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "category(ee.pelrirex.data.model.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategoryEntity + "\n"
                  + " Found:\n" + _existingCategoryEntity);
        }
        // The survey_answer check covers seven columns, all notNull true, which matches the DDL
        // where every column is NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsSurveyAnswerEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsSurveyAnswerEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswerEntity.put("localCustomerId", new TableInfo.Column("localCustomerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswerEntity.put("localSalesCaseId", new TableInfo.Column("localSalesCaseId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text "-1" must match DEFAULT -1 in the create statement and in any migration
        // that introduced this column.
        _columnsSurveyAnswerEntity.put("loanWorkoutCaseId", new TableInfo.Column("loanWorkoutCaseId", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswerEntity.put("surveyTemplateId", new TableInfo.Column("surveyTemplateId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswerEntity.put("surveyData", new TableInfo.Column("surveyData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyAnswerEntity.put("isUploaded", new TableInfo.Column("isUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyAnswerEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyAnswerEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyAnswerEntity = new TableInfo("survey_answer", _columnsSurveyAnswerEntity, _foreignKeysSurveyAnswerEntity, _indicesSurveyAnswerEntity);
        final TableInfo _existingSurveyAnswerEntity = TableInfo.read(db, "survey_answer");
        if (!_infoSurveyAnswerEntity.equals(_existingSurveyAnswerEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_answer(ee.pelrirex.data.model.SurveyAnswerEntity).\n"
                  + " Expected:\n" + _infoSurveyAnswerEntity + "\n"
                  + " Found:\n" + _existingSurveyAnswerEntity);
        }
        // Survey templates have a caller-supplied id at key position 1 and two nullable TEXT
        // columns.
        final HashMap<String, TableInfo.Column> _columnsSurveyTemplateEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSurveyTemplateEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyTemplateEntity.put("surveyName", new TableInfo.Column("surveyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSurveyTemplateEntity.put("surveyStructureJson", new TableInfo.Column("surveyStructureJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSurveyTemplateEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSurveyTemplateEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSurveyTemplateEntity = new TableInfo("survey_template", _columnsSurveyTemplateEntity, _foreignKeysSurveyTemplateEntity, _indicesSurveyTemplateEntity);
        final TableInfo _existingSurveyTemplateEntity = TableInfo.read(db, "survey_template");
        if (!_infoSurveyTemplateEntity.equals(_existingSurveyTemplateEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "survey_template(ee.pelrirex.data.model.SurveyTemplateEntity).\n"
                  + " Expected:\n" + _infoSurveyTemplateEntity + "\n"
                  + " Found:\n" + _existingSurveyTemplateEntity);
        }
        // The loan_workout_case check covers 33 columns, only id being notNull true. It is the
        // last table checked, so reaching the valid result below means all fourteen matched.
        final HashMap<String, TableInfo.Column> _columnsLoanWorkoutCaseEntity = new HashMap<String, TableInfo.Column>(33);
        _columnsLoanWorkoutCaseEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("closedAt", new TableInfo.Column("closedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("customerId", new TableInfo.Column("customerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("outstandingAmountSubunit", new TableInfo.Column("outstandingAmountSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("monthlyInstallmentAmountSubunit", new TableInfo.Column("monthlyInstallmentAmountSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesCaseId", new TableInfo.Column("salesCaseId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("surveyTemplateId", new TableInfo.Column("surveyTemplateId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("surveyAnswerUpdatedAt", new TableInfo.Column("surveyAnswerUpdatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("calledAt", new TableInfo.Column("calledAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("qualityLevel", new TableInfo.Column("qualityLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("hasMissedFirstPayment", new TableInfo.Column("hasMissedFirstPayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("catchUpAmountToBecomeQualitySubunit", new TableInfo.Column("catchUpAmountToBecomeQualitySubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("unpaidDaysCatchUpAmountSubunit", new TableInfo.Column("unpaidDaysCatchUpAmountSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("dailyRateAmountSubunit", new TableInfo.Column("dailyRateAmountSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("paymentPlan", new TableInfo.Column("paymentPlan", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("daysOverdue", new TableInfo.Column("daysOverdue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("lockoutDays", new TableInfo.Column("lockoutDays", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("percentageLocked", new TableInfo.Column("percentageLocked", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("lastPaymentAt", new TableInfo.Column("lastPaymentAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("loanStartedAt", new TableInfo.Column("loanStartedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("loanEndAt", new TableInfo.Column("loanEndAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("lastPaymentAmountSubunit", new TableInfo.Column("lastPaymentAmountSubunit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("lastPaymentLightingDaysIssued", new TableInfo.Column("lastPaymentLightingDaysIssued", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("lastPaymentExpirationDate", new TableInfo.Column("lastPaymentExpirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("daysSinceLastPaymentExpired", new TableInfo.Column("daysSinceLastPaymentExpired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesOriginContractorId", new TableInfo.Column("salesOriginContractorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesOriginContractorFullName", new TableInfo.Column("salesOriginContractorFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesOriginContractorNumber", new TableInfo.Column("salesOriginContractorNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesOriginCoordinatorFullName", new TableInfo.Column("salesOriginCoordinatorFullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("salesOriginHubName", new TableInfo.Column("salesOriginHubName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("catchupDaysToQuality", new TableInfo.Column("catchupDaysToQuality", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoanWorkoutCaseEntity.put("unpaidDaysToCatchUpOn", new TableInfo.Column("unpaidDaysToCatchUpOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoanWorkoutCaseEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoanWorkoutCaseEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoanWorkoutCaseEntity = new TableInfo("loan_workout_case", _columnsLoanWorkoutCaseEntity, _foreignKeysLoanWorkoutCaseEntity, _indicesLoanWorkoutCaseEntity);
        final TableInfo _existingLoanWorkoutCaseEntity = TableInfo.read(db, "loan_workout_case");
        if (!_infoLoanWorkoutCaseEntity.equals(_existingLoanWorkoutCaseEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "loan_workout_case(ee.pelrirex.data.model.LoanWorkoutCaseEntity).\n"
                  + " Expected:\n" + _infoLoanWorkoutCaseEntity + "\n"
                  + " Found:\n" + _existingLoanWorkoutCaseEntity);
        }
        // Reached only when every table matched; a null message accompanies the valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Called after migrations finish; it does nothing here, so no extra statements run once the
      // last migration step is done.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "596927e8dc679dbdf5c3413005d0eb8e", "598d12d373a1c407f118d6ec06b13355");
    // The file name comes from the DatabaseConfiguration, and the RoomOpenHelper callback is
    // attached so SQLite lifecycle events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the concrete SQLite implementation; the returned
    // helper is what getOpenHelper() hands back later, including in clearAllTables.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Lists every table whose changes notify observers of reactive queries.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no FTS shadow tables and no views exist, so a change to a table only
    // invalidates queries on that same table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These fourteen names must match the tables in createAllTables. A table left out here would
    // still be writable, but queries observing it would never be told to refresh.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "contractor","product","sales_product_line","sales_case","customer","location_area","stock","sales_product","sales_price","payment_account","category","survey_answer","survey_template","loan_workout_case");
  }

  /**
   * Deletes every row from the fourteen tables in one transaction, then compacts the file. The
   * schema, the unique index and room_master_table remain, so the database stays usable without
   * re-creation.
   */
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the deletes, checkpoint and VACUUM can block for
    // a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, setTransactionSuccessful is never reached, so endTransaction in the
    // finally block rolls back and all tables keep their rows. The checkpoint and VACUUM still run
    // before the exception propagates.
    try {
      super.beginTransaction();
      // With no foreign keys declared, the order of these deletes does not matter to SQLite.
      // DELETE does not clear sqlite_sequence, so AUTOINCREMENT keys continue after a clear. For
      // example, if the highest localCustomerId issued was 57, the next inserted customer gets 58,
      // not 1.
      _db.execSQL("DELETE FROM `contractor`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `sales_product_line`");
      _db.execSQL("DELETE FROM `sales_case`");
      _db.execSQL("DELETE FROM `customer`");
      _db.execSQL("DELETE FROM `location_area`");
      _db.execSQL("DELETE FROM `stock`");
      _db.execSQL("DELETE FROM `sales_product`");
      _db.execSQL("DELETE FROM `sales_price`");
      _db.execSQL("DELETE FROM `payment_account`");
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `survey_answer`");
      _db.execSQL("DELETE FROM `survey_template`");
      _db.execSQL("DELETE FROM `loan_workout_case`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits or rolls back; per the library it also lets the invalidation
      // tracker notify observers of the cleared tables.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages back into the main file; the cursor is
      // closed straight away because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped when the caller had an
      // outer transaction open. In that case this call's transaction was nested and the file is
      // not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation needs. Room checks
   * that every listed converter was supplied in the builder configuration before any DAO is used.
   */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry asks the DAO implementation's static getRequiredConverters for its own list.
    // Adding a DAO means adding an entry here as well as an accessor below.
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesProductLineDao.class, SalesProductLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesCaseDao.class, SalesCaseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomerDao.class, CustomerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContractorDao.class, ContractorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationAreaDao.class, LocationAreaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockDao.class, StockDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesProductDao.class, SalesProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesPriceDao.class, SalesPriceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaymentAccountDao.class, PaymentAccountDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyTemplateDao.class, SurveyTemplateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SurveyAnswersDao.class, SurveyAnswersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoanWorkoutCaseDao.class, LoanWorkoutCaseDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so no auto-migration below needs a user-supplied spec object and the
   * builder has nothing to match against.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Room combines these with any manual migrations from the builder and searches for a path from
   * the file's version to 40. The map argument would carry spec instances, but none of these
   * migrations takes one.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // A file at any version from 24 to 39 can be upgraded step by step. For example, from version
    // 37 Room applies 37_38, 38_39 and 39_40, three steps, then validates the schema. A file older
    // than 24 has no path here; what then happens depends on how the database builder is
    // configured for a missing migration.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new FendavelDatabase_AutoMigration_24_25_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_25_26_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_26_27_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_27_28_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_28_29_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_29_30_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_30_31_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_31_32_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_32_33_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_33_34_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_34_35_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_35_36_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_36_37_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_37_38_Impl());
    _autoMigrations.add(new FendavelDatabase_AutoMigration_38_39_Impl());
    // The 39 to 40 step must stay the last link, matching the version 40 given to the
    // RoomOpenHelper delegate.
    _autoMigrations.add(new FendavelDatabase_AutoMigration_39_40_Impl());
    return _autoMigrations;
  }

  /**
   * Returns the single ProductDao bound to this database; repeated calls return the same object.
   */
  @Override
  public ProductDao productDao() {
    // Fast path without locking once the volatile field is set, which is the common case after the
    // first call.
    if (_productDao != null) {
      return _productDao;
    } else {
      // Locks on the database object itself, the same monitor all fourteen accessors use, so only
      // one DAO is being created at a time.
      synchronized(this) {
        // Checked again inside the lock because another thread may have created the DAO between
        // the first null check and acquiring the monitor. Without this check two instances could
        // be built and one would be lost.
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        // Returns the field rather than a local variable, so a thread that lost the race gets the
        // instance the other thread stored.
        return _productDao;
      }
    }
  }

  /**
   * Same double-checked pattern for the sales product line DAO; the implementation receives this
   * database for queries and transactions.
   */
  @Override
  public SalesProductLineDao salesProductLineDao() {
    if (_salesProductLineDao != null) {
      return _salesProductLineDao;
    } else {
      synchronized(this) {
        if(_salesProductLineDao == null) {
          _salesProductLineDao = new SalesProductLineDao_Impl(this);
        }
        return _salesProductLineDao;
      }
    }
  }

  /**
   * Sales case DAO, created once on first use and shared by all later callers.
   */
  @Override
  public SalesCaseDao salesCaseDao() {
    if (_salesCaseDao != null) {
      return _salesCaseDao;
    } else {
      synchronized(this) {
        if(_salesCaseDao == null) {
          _salesCaseDao = new SalesCaseDao_Impl(this);
        }
        return _salesCaseDao;
      }
    }
  }

  /**
   * Customer DAO, lazily built under the shared monitor.
   */
  @Override
  public CustomerDao customerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDao_Impl(this);
        }
        return _customerDao;
      }
    }
  }

  /**
   * Contractor DAO; the first call on any thread builds it, later calls read the volatile field.
   */
  @Override
  public ContractorDao contractorDao() {
    if (_contractorDao != null) {
      return _contractorDao;
    } else {
      synchronized(this) {
        if(_contractorDao == null) {
          _contractorDao = new ContractorDao_Impl(this);
        }
        return _contractorDao;
      }
    }
  }

  /**
   * Location area DAO, cached in _locationAreaDao.
   */
  @Override
  public LocationAreaDao locationAreaDao() {
    if (_locationAreaDao != null) {
      return _locationAreaDao;
    } else {
      synchronized(this) {
        if(_locationAreaDao == null) {
          _locationAreaDao = new LocationAreaDao_Impl(this);
        }
        return _locationAreaDao;
      }
    }
  }

  /**
   * Stock DAO, cached in _stockDao.
   */
  @Override
  public StockDao stockDao() {
    if (_stockDao != null) {
      return _stockDao;
    } else {
      synchronized(this) {
        if(_stockDao == null) {
          _stockDao = new StockDao_Impl(this);
        }
        return _stockDao;
      }
    }
  }

  /**
   * Sales product DAO, cached in _salesProductDao.
   */
  @Override
  public SalesProductDao salesProductDao() {
    if (_salesProductDao != null) {
      return _salesProductDao;
    } else {
      synchronized(this) {
        if(_salesProductDao == null) {
          _salesProductDao = new SalesProductDao_Impl(this);
        }
        return _salesProductDao;
      }
    }
  }

  /**
   * Sales price DAO, cached in _salesPriceDao.
   */
  @Override
  public SalesPriceDao salesPriceDao() {
    if (_salesPriceDao != null) {
      return _salesPriceDao;
    } else {
      synchronized(this) {
        if(_salesPriceDao == null) {
          _salesPriceDao = new SalesPriceDao_Impl(this);
        }
        return _salesPriceDao;
      }
    }
  }

  /**
   * Payment account DAO, cached in _paymentAccountDao.
   */
  @Override
  public PaymentAccountDao paymentAccountDao() {
    if (_paymentAccountDao != null) {
      return _paymentAccountDao;
    } else {
      synchronized(this) {
        if(_paymentAccountDao == null) {
          _paymentAccountDao = new PaymentAccountDao_Impl(this);
        }
        return _paymentAccountDao;
      }
    }
  }

  /**
   * The accessor name here is surveyTemplatesDao while the field is _surveyTemplateDao; the
   * override must keep the name declared in FendavelDatabase.
   */
  @Override
  public SurveyTemplateDao surveyTemplatesDao() {
    if (_surveyTemplateDao != null) {
      return _surveyTemplateDao;
    } else {
      synchronized(this) {
        if(_surveyTemplateDao == null) {
          _surveyTemplateDao = new SurveyTemplateDao_Impl(this);
        }
        return _surveyTemplateDao;
      }
    }
  }

  /**
   * Survey answers DAO, cached in _surveyAnswersDao.
   */
  @Override
  public SurveyAnswersDao surveyAnswersDao() {
    if (_surveyAnswersDao != null) {
      return _surveyAnswersDao;
    } else {
      synchronized(this) {
        if(_surveyAnswersDao == null) {
          _surveyAnswersDao = new SurveyAnswersDao_Impl(this);
        }
        return _surveyAnswersDao;
      }
    }
  }

  /**
   * Category DAO, cached in _categoryDao.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Loan workout case DAO, the last of the fourteen lazily created accessors, following the same
   * locking and caching steps.
   */
  @Override
  public LoanWorkoutCaseDao loanWorkoutCaseDao() {
    if (_loanWorkoutCaseDao != null) {
      return _loanWorkoutCaseDao;
    } else {
      synchronized(this) {
        if(_loanWorkoutCaseDao == null) {
          _loanWorkoutCaseDao = new LoanWorkoutCaseDao_Impl(this);
        }
        return _loanWorkoutCaseDao;
      }
    }
  }
}
