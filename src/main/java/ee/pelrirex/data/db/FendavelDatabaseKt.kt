/*
 * Schema migrations for the Room database, one Migration object per version step. Room chains them
 * to move a stored file forward, for example from 20 to 24 by running 20→21, 21→22, 22→23 and
 * 23→24 in order. Most steps add a single column with ALTER TABLE. Where SQLite cannot alter a
 * column in place, the step rebuilds the table: it creates a new table, copies the rows with
 * explicit column lists, drops the old table and renames the new one. The JvmName makes these vals
 * reachable from Java as static members of FendavelDatabaseKt.
 */
@file:JvmName("FendavelDatabaseKt")

package ee.pelrirex.data.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import ee.pelrirex.domain.model.UploadStatus

val MIGRATION_1_2 = object : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The index name follows Room's index_<table>_<column> pattern so it matches the index
        // Room expects for the entity. If payment_account already holds duplicate paymentNumber
        // values, creating the unique index fails and so does this migration.
        database.execSQL("CREATE UNIQUE INDEX index_payment_account_paymentNumber ON payment_account(paymentNumber)")
        // SQLite only accepts ADD COLUMN ... NOT NULL together with a non-null default, so every
        // existing sales_case row gets 0.
        database.execSQL("ALTER TABLE sales_case ADD COLUMN balanceSubunit INTEGER DEFAULT 0 NOT NULL")
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE payment_account ADD COLUMN systemNumber TEXT")
        // Backfills only the rows that exist during the migration, copying paymentNumber into
        // systemNumber. Rows inserted later get their value from the app.
        database.execSQL("UPDATE payment_account SET systemNumber = paymentNumber")
    }
}

val MIGRATION_3_4 = object : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE customer ADD COLUMN gender INTEGER")
    }
}

val MIGRATION_4_5 = object : Migration(4, 5) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // The old numbers have to be read before the schema changes, because the rebuild below
        // leaves phoneNumber out of the new customer table.
        val oldPhoneNumbers = getOldPhoneNumbers(database)

        // Add the JSON column
        database.execSQL("ALTER TABLE customer ADD COLUMN phoneNumbers TEXT")

        // Insert the data as JSON into the phoneNumbers column
        for (phoneNumbers in oldPhoneNumbers) {
            // Wraps each single number in a one-element JSON array. For example, the pair ("7",
            // "555") sets phoneNumbers to [{"phone_number":"555"}] on the row whose
            // localCustomerId is 7.
            database.execSQL(
                "UPDATE customer SET phoneNumbers = ? WHERE localCustomerId = ?",
                arrayOf<Any?>("[{\"phone_number\":\"${phoneNumbers.second}\"}]", phoneNumbers.first)
            )
            database.execSQL(
                "UPDATE customer SET phoneNumber = \"\" WHERE localCustomerId = ?",
                arrayOf<Any?>(phoneNumbers.first)
            )
        }

        // drop the old phoneNumber column
        // Create a new table without the unwanted column
        database.execSQL(
            "CREATE TABLE customer_new (" +
                    "localCustomerId INTEGER NOT NULL, " +
                    "remoteCustomerId INTEGER NOT NULL, " +
                    "name TEXT, " +
                    "phoneNumbers TEXT, " +
                    "gender INTEGER, " +
                    "state TEXT, " +
                    "customerLocationAreaId INTEGER, " +
                    "address TEXT, " +
                    "directions TEXT, " +
                    "followUpAt TEXT, " +
                    "customerUpdatedAt TEXT, " +
                    "systems TEXT, " +
                    "PRIMARY KEY(localCustomerId))"
        )

        // Copy data from the old table to the new table
        database.execSQL(
            "INSERT INTO customer_new (" +
                    "localCustomerId, remoteCustomerId, name, phoneNumbers, gender, state, " +
                    "customerLocationAreaId, address, directions, followUpAt, customerUpdatedAt, systems) " +
                    "SELECT localCustomerId, remoteCustomerId, name, phoneNumbers, gender, state, " +
                    "customerLocationAreaId, address, directions, followUpAt, customerUpdatedAt, systems FROM customer"
        )

        // Drop the old table
        database.execSQL("DROP TABLE customer")

        // Rename the new table to the original name
        database.execSQL("ALTER TABLE customer_new RENAME TO customer")
    }

    // Returns a (localCustomerId, phoneNumber) pair for every customer row, and an empty list for
    // an empty table, in which case the update loop does nothing. The id is read as text and later
    // bound back as text. Because localCustomerId has INTEGER affinity, SQLite converts '7' to 7
    // before comparing, so the WHERE clause still matches.
    private fun getOldPhoneNumbers(database: SupportSQLiteDatabase): ArrayList<Pair<String, String>> {
        val oldPhoneNumbers = ArrayList<Pair<String, String>>()

        val cursor = database.query("SELECT localCustomerId, phoneNumber FROM customer")

        // On an empty cursor moveToFirst has no row to land on, so without this check the do-while
        // would read from a position that holds no data.
        if (cursor.count > 0) {
            cursor.moveToFirst()
            // getColumnIndex returns -1 for an unknown name. Both names here appear in the SELECT,
            // so each lookup finds its column.
            val localCustomerIdColumnId = cursor.getColumnIndex("localCustomerId")
            val phoneNumberColumnId = cursor.getColumnIndex("phoneNumber")
            do {
                oldPhoneNumbers.add(
                    Pair(
                        cursor.getString(localCustomerIdColumnId),
                        cursor.getString(phoneNumberColumnId)
                    )
                )
            } while (cursor.moveToNext())
        }
        cursor.close()
        return oldPhoneNumbers
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // Every existing sales_price row gets 0 for the new flag.
        database.execSQL("ALTER TABLE sales_price ADD COLUMN isCollateralNeeded INTEGER DEFAULT 0 NOT NULL")
    }
}

val MIGRATION_6_7 = object : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS turns this into a no-op when a category table is already present. Any
        // table left that way keeps its old definition, which Room's schema check then compares.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS category (" +
                    "categoryId INTEGER DEFAULT 0 NOT NULL, " +
                    "name TEXT, " +
                    "context TEXT, " +
                    "archivedAt TEXT, " +
                    "isDescriptionRequired INTEGER, " +
                    "translations TEXT, " +
                    "PRIMARY KEY(categoryId))"
        )
    }
}

val MIGRATION_7_8 = object : Migration(7, 8) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL with DEFAULT 0 fills every existing customer row with 0.
        database.execSQL("ALTER TABLE customer ADD COLUMN isLeadUploadSkipped INTEGER DEFAULT 0 NOT NULL")
    }
}

val MIGRATION_8_9 = object : Migration(8, 9) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // As with isLeadUploadSkipped, existing rows get 0.
        database.execSQL("ALTER TABLE customer ADD COLUMN isAdditionalPhoneNumbersCompleted INTEGER DEFAULT 0 NOT NULL")
    }
}

val MIGRATION_9_10 = object : Migration(9, 10) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sales_case ADD COLUMN isApplicationFormComplete INTEGER DEFAULT 0 NOT NULL")
        // This table exists only from version 10 to 12. MIGRATION_12_13 drops it along with its
        // rows.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS flexible_form_result (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "localSalesCaseId INTEGER NOT NULL, " +
                    "formTemplateId INTEGER NOT NULL, " +
                    "formData TEXT NOT NULL)"
        )
        // The default text is whatever UploadStatus.PENDING turns into as a string when this code
        // runs. It is written into the column definition, and every existing row gets it. Changing
        // that constant later does not alter rows or defaults in files that were already migrated.
        database.execSQL("ALTER TABLE sales_case ADD COLUMN applicationFormUploadStatus TEXT DEFAULT '${UploadStatus.PENDING}' NOT NULL")
    }
}

val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column stays nullable. Rows that exist now get 0, while later inserts may still
        // store NULL.
        database.execSQL("ALTER TABLE customer ADD COLUMN leadSourceId INTEGER DEFAULT 0")
    }
}

val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // MIGRATION_17_18 copies this column's values into surveyTemplateId and does not keep
        // formTemplateId itself.
        database.execSQL("ALTER TABLE sales_price ADD COLUMN formTemplateId INTEGER DEFAULT 0")
    }
}

val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // DROP TABLE without IF EXISTS requires flexible_form_result to be present, which holds
        // for files that passed through MIGRATION_9_10. Its rows are discarded, not moved into
        // survey_result.
        database.execSQL("DROP TABLE flexible_form_result")
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS survey_result (" +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "localCustomerId INTEGER NOT NULL, " +
                    "localSalesCaseId INTEGER NOT NULL, " +
                    "surveyTemplateId INTEGER NOT NULL, " +
                    "surveyData TEXT NOT NULL, " +
                    "isUploaded INTEGER NOT NULL)"
        )
    }
}

val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE sales_case ADD COLUMN installationTechnicianRequired INTEGER")
    }
}

val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // A rename keeps every row and column. Only the table name changes, so the table matches
        // the survey_answer name from here on.
        database.execSQL("ALTER TABLE survey_result RENAME TO survey_answer")
    }
}

val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // id is declared without AUTOINCREMENT, so its values come from the inserted data.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS survey_template (" +
                    "id INTEGER NOT NULL, " +
                    "surveyName TEXT, " +
                    "surveyStructureJson TEXT, " +
                    "PRIMARY KEY(id))"
        )
    }
}

val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Both credit score columns start as INTEGER here. MIGRATION_21_22 later re-declares them
        // as REAL.
        database.execSQL("ALTER TABLE customer ADD COLUMN creditScoreLimit INTEGER DEFAULT 0")
        database.execSQL("ALTER TABLE sales_price ADD COLUMN creditScore INTEGER DEFAULT 0")
    }
}

val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The old table is renamed first so the new sales_price can take its name. Rows then move
        // across from tmp_sales_price, and the temporary table is dropped last.
        database.execSQL("ALTER TABLE sales_price RENAME TO tmp_sales_price")
        // Several columns are NOT NULL without defaults, for example available, priceSubunit and
        // isCollateralNeeded. If a NULL is copied into one of them, the INSERT fails and the
        // migration stops.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS sales_price (" +
                    "`id` INTEGER NOT NULL, " +
                    "`name` TEXT, `available` INTEGER NOT NULL, " +
                    "`currency` TEXT, " +
                    "`priceSubunit` INTEGER NOT NULL, " +
                    "`downPaymentConfirmationRequired` INTEGER NOT NULL, " +
                    "`paymentType` TEXT, " +
                    "`sales_product_id` INTEGER NOT NULL, " +
                    "`isCollateralNeeded` INTEGER NOT NULL, " +
                    "`surveyTemplateId` INTEGER, " +
                    "`creditScore` INTEGER, " +
                    "`loan_plan_templateid` INTEGER, " +
                    "`loan_plan_templateloanSubunit` INTEGER, " +
                    "`loan_plan_templatedownPaymentSubunit` INTEGER, " +
                    "`loan_plan_templatedownpaymentDays` REAL, " +
                    "`loan_plan_templateinstallmentPeriodDays` REAL, " +
                    "`loan_plan_templateinstallmentPeriods` REAL, " +
                    "`loan_plan_templateinstallmentPeriodType` TEXT, " +
                    "`loan_plan_templateinstallmentSubunit` INTEGER, " +
                    "`loan_plan_templateloanPeriodDays` REAL, " +
                    "PRIMARY KEY(`id`))"
        )
        // Columns are named on both sides, since columns added later by ALTER TABLE sit at the end
        // of tmp_sales_price. formTemplateId is carried over into surveyTemplateId.
        database.execSQL("INSERT INTO sales_price (id, name, available, currency, priceSubunit," +
                "downPaymentConfirmationRequired, paymentType, sales_product_id," +
                "isCollateralNeeded, surveyTemplateId, creditScore," +
                "loan_plan_templateid, loan_plan_templateloanSubunit," +
                "loan_plan_templatedownPaymentSubunit, loan_plan_templatedownpaymentDays," +
                "loan_plan_templateinstallmentPeriodDays, loan_plan_templateinstallmentPeriods," +
                "loan_plan_templateinstallmentPeriodType, loan_plan_templateinstallmentSubunit," +
                "loan_plan_templateloanPeriodDays)" +
                " SELECT id, name, available, currency, priceSubunit," +
                "downPaymentConfirmationRequired, paymentType, sales_product_id," +
                "isCollateralNeeded, formTemplateId, creditScore," +
                "loan_plan_templateid, loan_plan_templateloanSubunit," +
                "loan_plan_templatedownPaymentSubunit, loan_plan_templatedownpaymentDays," +
                "loan_plan_templateinstallmentPeriodDays, loan_plan_templateinstallmentPeriods," +
                "loan_plan_templateinstallmentPeriodType, loan_plan_templateinstallmentSubunit," +
                "loan_plan_templateloanPeriodDays FROM tmp_sales_price")
        // The drop runs only after the copy has finished, so the old rows are still available as a
        // source until then.
        database.execSQL("DROP TABLE tmp_sales_price")
    }
}

val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, so existing rows get NULL.
        database.execSQL("ALTER TABLE sales_price ADD COLUMN compatiblePaymentTypes TEXT")
    }
}

val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing sales cases get 0 for the new flag.
        database.execSQL("ALTER TABLE sales_case ADD COLUMN isHandoverPhotoComplete INTEGER DEFAULT 0 NOT NULL")
    }
}

val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The column is nullable, so existing products get NULL for itemCondition.
        database.execSQL("ALTER TABLE product ADD COLUMN itemCondition TEXT")
    }
}

val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The rebuild changes what ADD COLUMN cannot: localCustomerId becomes AUTOINCREMENT, and
        // creditScoreLimit becomes REAL. With REAL affinity a copied INTEGER 500 is stored as
        // 500.0. AUTOINCREMENT keeps the highest id in sqlite_sequence, and copying rows with
        // explicit ids raises that counter to the largest id copied, so new customers do not reuse
        // deleted ids.
        database.execSQL(
            "CREATE TABLE customer_new (" +
                    "localCustomerId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "remoteCustomerId INTEGER NOT NULL, " +
                    "name TEXT, " +
                    "phoneNumbers TEXT, " +
                    "gender INTEGER, " +
                    "state TEXT, " +
                    "customerLocationAreaId INTEGER, " +
                    "address TEXT, " +
                    "directions TEXT, " +
                    "followUpAt TEXT, " +
                    "customerUpdatedAt TEXT, " +
                    "systems TEXT, " +
                    "leadSourceId INTEGER, " +
                    "creditScoreLimit REAL, " +
                    "isLeadUploadSkipped INTEGER NOT NULL, " +
                    "isAdditionalPhoneNumbersCompleted INTEGER NOT NULL)"
        )

        // Columns are named on both sides, since columns added later by ALTER TABLE sit at the end of the old table
        database.execSQL("INSERT INTO customer_new (localCustomerId, remoteCustomerId, name, phoneNumbers, gender, state, " +
                "customerLocationAreaId, address, directions, followUpAt, " +
                "customerUpdatedAt, systems, leadSourceId, creditScoreLimit," +
                "isLeadUploadSkipped, isAdditionalPhoneNumbersCompleted) " +
                "SELECT localCustomerId, remoteCustomerId, name, phoneNumbers, gender, state, " +
                "customerLocationAreaId, address, directions, followUpAt, " +
                "customerUpdatedAt, systems, leadSourceId, creditScoreLimit," +
                "isLeadUploadSkipped, isAdditionalPhoneNumbersCompleted FROM customer")

        // The old table has to be dropped before the rename, since the name customer is still
        // taken until then.
        database.execSQL("DROP TABLE customer")
        database.execSQL("ALTER TABLE customer_new RENAME TO customer")

        // creditScore changes to REAL in the same way as creditScoreLimit. compatiblePaymentTypes
        // moves into its declared place ahead of the loan columns, where before it sat at the end
        // after the ALTER in MIGRATION_18_19.
        database.execSQL(
            "CREATE TABLE sales_price_new (" +
                    "id INTEGER NOT NULL, " +
                    "name TEXT, " +
                    "available INTEGER NOT NULL, " +
                    "currency TEXT, " +
                    "priceSubunit INTEGER NOT NULL, " +
                    "downPaymentConfirmationRequired INTEGER NOT NULL, " +
                    "paymentType TEXT, " +
                    "sales_product_id INTEGER NOT NULL, " +
                    "isCollateralNeeded INTEGER NOT NULL, " +
                    "surveyTemplateId INTEGER, " +
                    "creditScore REAL, " +
                    "compatiblePaymentTypes TEXT, " +
                    "loan_plan_templateid INTEGER, " +
                    "loan_plan_templateloanSubunit INTEGER, " +
                    "loan_plan_templatedownPaymentSubunit INTEGER, " +
                    "loan_plan_templatedownpaymentDays REAL, " +
                    "loan_plan_templateinstallmentPeriodDays REAL, " +
                    "loan_plan_templateinstallmentPeriods REAL, " +
                    "loan_plan_templateinstallmentPeriodType TEXT, " +
                    "loan_plan_templateinstallmentSubunit INTEGER, " +
                    "loan_plan_templateloanPeriodDays REAL, " +
                    "PRIMARY KEY(id))"
        )

        // The column lists name each column on both sides, so the physical order of columns in the
        // old table does not matter. For example, an old creditScore of 3 lands as 3.0.
        database.execSQL("INSERT INTO sales_price_new (id, name, available, currency, priceSubunit," +
                "downPaymentConfirmationRequired, paymentType, sales_product_id," +
                "isCollateralNeeded, surveyTemplateId, creditScore," +
                "compatiblePaymentTypes," +
                "loan_plan_templateid, loan_plan_templateloanSubunit," +
                "loan_plan_templatedownPaymentSubunit, loan_plan_templatedownpaymentDays," +
                "loan_plan_templateinstallmentPeriodDays, loan_plan_templateinstallmentPeriods," +
                "loan_plan_templateinstallmentPeriodType, loan_plan_templateinstallmentSubunit," +
                "loan_plan_templateloanPeriodDays)" +
                " SELECT id, name, available, currency, priceSubunit," +
                "downPaymentConfirmationRequired, paymentType, sales_product_id," +
                "isCollateralNeeded, surveyTemplateId, creditScore," +
                "compatiblePaymentTypes," +
                "loan_plan_templateid, loan_plan_templateloanSubunit," +
                "loan_plan_templatedownPaymentSubunit, loan_plan_templatedownpaymentDays," +
                "loan_plan_templateinstallmentPeriodDays, loan_plan_templateinstallmentPeriods," +
                "loan_plan_templateinstallmentPeriodType, loan_plan_templateinstallmentSubunit," +
                "loan_plan_templateloanPeriodDays FROM sales_price")

        // Dropping and then renaming leaves sales_price with the rebuilt definition and every
        // copied row.
        database.execSQL("DROP TABLE sales_price")
        database.execSQL("ALTER TABLE sales_price_new RENAME TO sales_price")
    }
}

val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // NOT NULL with DEFAULT '[]' gives every existing customer an empty JSON array as text
        // instead of NULL.
        database.execSQL("ALTER TABLE customer ADD COLUMN customerAttachments TEXT DEFAULT '[]' NOT NULL")
    }
}

val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Existing sales cases get 0 for the new flag.
        database.execSQL("ALTER TABLE sales_case ADD COLUMN isCustomerNonEligibleOrderInProcess INTEGER DEFAULT 0 NOT NULL")
    }
}
