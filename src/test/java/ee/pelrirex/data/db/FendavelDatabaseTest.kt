/*
 * Robolectric tests of the Room database through FendavelDatabase.buildDatabase. One test writes a
 * customer and a linked sales case to a fresh file and reads them back together. The other builds
 * a file by hand with raw SQLite in the version 24 schema, inserts one customer and one sales
 * case, marks it as version 24 and then opens it through buildDatabase, so the migrations run. The
 * assertions check that the customer's remote id, the JSON phone list and the payment number
 * survive. Both bodies run on a worker thread, and each closes the database when done.
 */
package ee.pelrirex.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.PhoneNumberEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.model.getMainPhoneNumber
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FendavelDatabaseTest {

    /**
     * Robolectric's application context; the database files live under its database path.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** Room refuses queries on the main thread, which is the test's thread. */
    private fun <T> offMainThread(block: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    @Test
    fun `a sales case is stored and read back with its customer`() = offMainThread {
        // Uses a file name separate from the migration test's v24.db.
        val database = FendavelDatabase.buildDatabase(context, "new.db")
        // The DAO returns the new row id as a Long. It is narrowed to Int because the sales case
        // stores the customer link as an Int.
        val customerId = database.customerDao().insertCustomer(
            CustomerEntity(name = "Jane Doe", phoneNumbers = listOf(PhoneNumberEntity(phoneNumber = "0712345678")))
        ).toInt()
        // salesCaseLocalCustomerId is set to the customer's new id, which is what lets the flow
        // data query join the two rows.
        val salesCaseId = database.salesCaseDao().insertSalesCase(
            SalesCaseEntity(salesCaseLocalCustomerId = customerId, paymentNumber = "PN-1")
        ).toInt()

        // The !! turns a missing row into a test failure, before the fields are compared.
        val flowData = database.salesCaseDao().getFlowDataBySalesCaseId(salesCaseId)!!
        assertEquals("PN-1", flowData.salesCase.paymentNumber)
        assertEquals("Jane Doe", flowData.customer.name)
        // With a single stored number, the main phone number is that number.
        assertEquals("0712345678", flowData.customer.getMainPhoneNumber())
        database.close()
    }

    @Test
    fun `a version 24 database is migrated to the current schema and keeps its sales`() = offMainThread {
        // openOrCreateDatabase does not create missing directories, so the parent folder is made
        // first. The path is the one Room resolves for the name "v24.db".
        val file = context.getDatabasePath("v24.db").apply { parentFile!!.mkdirs() }
        // The old file is written with plain SQLite, so it holds exactly the listed schema. use
        // closes it before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            V24_SCHEMA.forEach(old::execSQL)
            // Every NOT NULL column without a default gets a value. The phone numbers go in as a
            // JSON text array, in the form the test later expects getMainPhoneNumber to read.
            old.execSQL("INSERT INTO customer (localCustomerId, remoteCustomerId, name, phoneNumbers, isLeadUploadSkipped, isAdditionalPhoneNumbersCompleted) VALUES (1, 7, 'Jane Doe', '[{\"phone_number\":\"0712345678\"}]', 0, 0)")
            // Fills every NOT NULL column of sales_case that has no default.
            // salesCaseLocalCustomerId 1 links this row to the customer inserted above.
            old.execSQL("INSERT INTO sales_case (salesCaseLocalCustomerId, paymentNumber, dpPaid, balanceSubunit, isDownpaymentPaid, isPhotoComplete, isPaymentComplete, isDownpaymentRequired, hasFailureOnRemote, isApplicationFormComplete, applicationFormUploadStatus, isHandoverPhotoComplete, isCustomerNonEligibleOrderInProcess) VALUES (1, 'PN-1', 0, 0, 0, 0, 0, 0, 0, 0, 'PENDING', 0, 0)")
            // Setting the version writes SQLite's user_version, which Room reads to choose the
            // migration path from 24. Without it the file would carry no version for Room to
            // migrate from.
            old.version = 24
        }

        // Opening the file through buildDatabase runs the migrations from 24 up to the current
        // schema before the first query.
        val database = FendavelDatabase.buildDatabase(context, "v24.db")
        // single() also checks that migration leaves exactly one sales case with its customer.
        val flowData = database.salesCaseDao().getFlowData().single()
        assertEquals("PN-1", flowData.salesCase.paymentNumber)
        // The remote id 7 comes from the raw customer insert.
        assertEquals(7, flowData.customer.remoteCustomerId)
        assertEquals("0712345678", flowData.customer.getMainPhoneNumber())
        database.close()
    }

    /**
     * The statements run in list order, one execSQL call each, because execSQL takes a single
     * statement. The unique index therefore follows the payment_account table it belongs to.
     */
    private companion object {
        /** The schema that migrations 1 to 24 leave, from which the automatic steps start. */
        val V24_SCHEMA = listOf(
            "CREATE TABLE contractor (contractorId INTEGER NOT NULL, name TEXT, surname TEXT, number TEXT, roleCategory TEXT, licences TEXT, tags TEXT, phoneNumber TEXT, locationId INTEGER, phoneCountryCode TEXT, currency TEXT, isActive INTEGER, PRIMARY KEY(contractorId))",
            "CREATE TABLE product (id INTEGER NOT NULL, type TEXT, name TEXT, trackingMode TEXT, serialPrefix TEXT, itemCondition TEXT, PRIMARY KEY(id))",
            "CREATE TABLE sales_product_line (primaryKey INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, id INTEGER NOT NULL, name TEXT, selectableAs TEXT, archivedAt TEXT)",
            "CREATE TABLE sales_case (localSalesCaseId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, remoteSalesCaseId INTEGER, initiatedById INTEGER, salesCaseRemoteCustomerId INTEGER, paymentNumber TEXT, closedAt TEXT, handoverAt TEXT, createdAt TEXT, salesCaseUpdatedAt TEXT, comment TEXT, attachments TEXT, dpPaid INTEGER NOT NULL, installationTechnicianRequired INTEGER, salesCaseLocalCustomerId INTEGER NOT NULL, balanceSubunit INTEGER NOT NULL, isDownpaymentPaid INTEGER NOT NULL, isPhotoComplete INTEGER NOT NULL, isPaymentComplete INTEGER NOT NULL, isDownpaymentRequired INTEGER NOT NULL, hasFailureOnRemote INTEGER NOT NULL, isApplicationFormComplete INTEGER NOT NULL, applicationFormUploadStatus TEXT NOT NULL, isHandoverPhotoComplete INTEGER NOT NULL, isCustomerNonEligibleOrderInProcess INTEGER NOT NULL, sales_orderid INTEGER, sales_ordercreatedAt TEXT, sales_orderupdatedAt TEXT, sales_ordersalesOrderItems TEXT, sales_ordersystemForUpsellingId INTEGER, sales_ordertotalUpfront INTEGER, sales_orderisComplete INTEGER, sales_handoverid INTEGER, sales_handoveroutgoingItems TEXT, sales_handoverattachments TEXT, sales_handovercreatedAt TEXT, sales_handoverupdatedAt TEXT, sales_handoversourceStockId INTEGER, sales_handoverisComplete INTEGER, sales_handoverhandover_details_installationFundiId INTEGER)",
            "CREATE TABLE customer (localCustomerId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, remoteCustomerId INTEGER NOT NULL, name TEXT, phoneNumbers TEXT, gender INTEGER, state TEXT, customerLocationAreaId INTEGER, address TEXT, directions TEXT, followUpAt TEXT, customerUpdatedAt TEXT, systems TEXT, leadSourceId INTEGER, creditScoreLimit REAL, isLeadUploadSkipped INTEGER NOT NULL, isAdditionalPhoneNumbersCompleted INTEGER NOT NULL, customerAttachments TEXT DEFAULT '[]' NOT NULL)",
            "CREATE TABLE location_area (locationAreaId INTEGER NOT NULL, name TEXT, level INTEGER, parentId INTEGER, PRIMARY KEY(locationAreaId))",
            "CREATE TABLE stock (id INTEGER NOT NULL, name TEXT, componentItems TEXT, PRIMARY KEY(id))",
            "CREATE TABLE sales_product (id INTEGER NOT NULL, name TEXT, salesProductArticles TEXT, requiresInstallation INTEGER NOT NULL, isCollateral INTEGER NOT NULL, sales_product_line_id INTEGER NOT NULL, PRIMARY KEY(id))",
            "CREATE TABLE sales_price (id INTEGER NOT NULL, name TEXT, available INTEGER NOT NULL, currency TEXT, priceSubunit INTEGER NOT NULL, downPaymentConfirmationRequired INTEGER NOT NULL, paymentType TEXT, sales_product_id INTEGER NOT NULL, isCollateralNeeded INTEGER NOT NULL, surveyTemplateId INTEGER, creditScore REAL, compatiblePaymentTypes TEXT, loan_plan_templateid INTEGER, loan_plan_templateloanSubunit INTEGER, loan_plan_templatedownPaymentSubunit INTEGER, loan_plan_templatedownpaymentDays REAL, loan_plan_templateinstallmentPeriodDays REAL, loan_plan_templateinstallmentPeriods REAL, loan_plan_templateinstallmentPeriodType TEXT, loan_plan_templateinstallmentSubunit INTEGER, loan_plan_templateloanPeriodDays REAL, PRIMARY KEY(id))",
            "CREATE TABLE payment_account (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, customer_id INTEGER, systemNumber TEXT, paymentNumber TEXT, currency TEXT, balanceSubunit INTEGER)",
            "CREATE UNIQUE INDEX index_payment_account_paymentNumber ON payment_account(paymentNumber)",
            "CREATE TABLE category (categoryId INTEGER DEFAULT 0 NOT NULL, name TEXT, context TEXT, archivedAt TEXT, isDescriptionRequired INTEGER, translations TEXT, PRIMARY KEY(categoryId))",
            "CREATE TABLE survey_answer (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, localCustomerId INTEGER NOT NULL, localSalesCaseId INTEGER NOT NULL, surveyTemplateId INTEGER NOT NULL, surveyData TEXT NOT NULL, isUploaded INTEGER NOT NULL)",
            "CREATE TABLE survey_template (id INTEGER NOT NULL, surveyName TEXT, surveyStructureJson TEXT, PRIMARY KEY(id))",
            "CREATE TABLE loan_workout_case (id INTEGER NOT NULL, updatedAt TEXT, closedAt TEXT, customerId INTEGER, salesCaseId INTEGER, surveyTemplateId INTEGER, surveyUploadedAt TEXT, calledAt TEXT, PRIMARY KEY(id))",
        )
    }
}
