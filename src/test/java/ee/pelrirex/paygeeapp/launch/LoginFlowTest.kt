/*
 * Runs the login, sync and update paths of the launch against the server AppRun holds. One test
 * logs in and syncs as a new install, checks from the database that customers, products and
 * location areas arrived, and restarts into the main screen. Another makes the store offer a
 * flexible update that the user accepts. Another enters wrong input at each login step and expects
 * the matching error on that field. The last makes the first sync fail by changing server data,
 * then retries it.
 */
package ee.pelrirex.paygeeapp.launch

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.data.db.dao.LocationAreaDao
import ee.pelrirex.data.db.dao.ProductDao
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.launch.login.SendContractorIdActivity
import ee.pelrirex.paygeeapp.launch.login.VerifyConfirmationCodeActivity
import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.paygeeapp.sync.SyncActivity
import ee.pelrirex.stubserver.int
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture

/** J0–J4: a new install chooses its instance, logs in with the code the server sent, syncs and reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class LoginFlowTest {
    @Test
    fun newInstallReachesTheMainScreen() = AppRun().use { app ->
        assertTrue(app.loginAndSync() is MainActivity)
        val koin = GlobalContext.get()
        // The database reads run on another thread and are awaited with get(). A failed assertion
        // inside surfaces as an ExecutionException, which fails the test.
        CompletableFuture.supplyAsync {
            val customers = koin.get<CustomerDao>().getCustomers().map { it.name }
            assertTrue("$customers", customers.containsAll(listOf("Grace Wanjiru", "Lucy Akinyi")))
            val products = koin.get<ProductDao>().getProducts().map { it.name }
            assertTrue("$products", "Solar lantern" in products)
            // Areas are compared as pairs of immediate location and parent area.
            val areas = koin.get<LocationAreaDao>().getLocationAreas().map { it.immediateLocation to it.parentArea }
            assertTrue("$areas", "Kibera" to "Nairobi County" in areas)
        }.get()
        // The next start of a logged-in, synced install opens the main screen.
        assertTrue(app.launch() is MainActivity)
    }

    /** At a start the store offers a flexible update that the user accepts: the launch goes on, and the update is installed when its download ends. */
    @Test
    fun acceptedFlexibleUpdateIsInstalledWhenItsDownloadEnds() = AppRun().use { app ->
        app.loginAndSync()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).create()
        // Reads the private updateManager field by reflection. The cast requires it to be a
        // FakeAppUpdateManager, whose methods let the test drive the store.
        val store = LaunchActivity::class.java.getDeclaredField("updateManager").apply { isAccessible = true }.get(launch.get()) as FakeAppUpdateManager
        // The offer is set before the activity starts, so the launch's update check finds it.
        store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        store.setUpdatePriority(3)
        launch.start().resume()
        app.waitFor { store.isConfirmationDialogVisible.takeIf { it } }!!
        store.userAcceptsUpdate()
        // The accepted flow's result is delivered to the activity explicitly, under its flexible
        // request code.
        shadowOf(launch.get()).callOnActivityResult(LaunchActivity.FLEXIBLE_REQUEST_CODE, Activity.RESULT_OK, null)
        // The launch finishes and moves on while the download is still pending.
        app.waitFor { launch.get().isFinishing.takeIf { it } }!!
        launch.pause().stop().destroy()
        // The download events arrive after the activity is destroyed, and the test still expects
        // the install splash to show.
        store.downloadStarts()
        store.downloadCompletes()
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun mistakesAtEachStepShowOnTheirField() = AppRun().use { app ->
        val login = app.launch()
        assertTrue(login is SendContractorIdActivity)
        val code = login.findViewById<EditText>(R.id.instanceCodeEditText)
        val confirm = login.findViewById<View>(R.id.confirmInstanceButton)
        // At first only the instance step is shown; the login button appears after a known
        // instance code.
        assertTrue(confirm.isShown && !login.findViewById<View>(R.id.loginButton).isShown)
        // An empty code and an unknown code each give their own message on the instance field.
        for ((input, message) in listOf("" to R.string.empty_instance_code, "nowhere" to R.string.unknown_instance_error)) {
            code.setText(input)
            confirm.performClick()
            assertError(app, code, login.getString(message))
        }
        code.setText("demo")
        confirm.performClick()
        val loginButton = app.waitFor { login.findViewById<View>(R.id.loginButton).takeIf { it.isShown } }!!
        val contractorId = login.findViewById<EditText>(R.id.contractorIdField)
        // A blank id is expected to count as empty.
        contractorId.setText(" ")
        loginButton.performClick()
        assertError(app, contractorId, login.getString(R.string.contractor_id_empty))

        contractorId.setText("1001")
        loginButton.performClick()
        val verify = app.start(login)
        assertTrue(verify is VerifyConfirmationCodeActivity)
        // The code the server issued to contractor 1001. The wrong code below is chosen so that it
        // never equals the issued one.
        val issued = app.server.issuedCode(1001)!!
        val field = verify.findViewById<EditText>(R.id.confirmationCodeEdit)
        for ((input, message) in listOf((if (issued == "111111") "222222" else "111111") to R.string.confirmation_code_incorrect,
                "12ab" to R.string.confirmation_code_non_numeric)) {
            field.setText(input)
            verify.findViewById<View>(R.id.continueButton).performClick()
            assertError(app, field, verify.getString(message))
        }
    }

    @Test
    fun failedSyncIsRetried() = AppRun().use { app ->
        val me = app.server.state.contractors.first { it.int("id") == 1001 }
        val numbers = me["cached_payment_numbers"]
        // Emptying this contractor's cached payment numbers on the server is expected to make the
        // first sync fail.
        synchronized(app.server.state) { me["cached_payment_numbers"] = mutableListOf<Any?>() }
        // loginAndSync returns the activity it stopped on; here that is the sync screen showing
        // the retry button and the error.
        val sync = app.loginAndSync()
        assertTrue(sync is SyncActivity)
        val retry = sync.findViewById<View>(R.id.retryButton)
        assertTrue(retry.isShown && sync.findViewById<View>(R.id.errorMessageTextView).isShown)

        // Restored before the retry so that the second sync can succeed and open the main screen.
        synchronized(app.server.state) { me["cached_payment_numbers"] = numbers }
        retry.performClick()
        assertTrue(app.start(sync) is MainActivity)
    }

    /**
     * Waits for the field's error to equal the expected text. On timeout it compares against the
     * current error, so the failure shows what was displayed.
     */
    private fun assertError(app: AppRun, field: TextView, expected: String) =
        assertEquals(expected, app.waitFor { field.error?.toString()?.takeIf { it == expected } } ?: field.error)
}
