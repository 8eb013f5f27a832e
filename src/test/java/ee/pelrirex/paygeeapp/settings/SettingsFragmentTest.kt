/*
 * Walks the settings screen of a logged-in contractor 1001, whose seed holds an open sale, under
 * Robolectric with the stub server. A lifecycle callback records each created activity so the test
 * can find the MainActivity created after the language change. The test checks the endpoint text,
 * picks French from the language dialog and confirms both logout dialogs. Afterwards the app must
 * be on SendContractorIdActivity, the local customer list must be empty and the server must reject
 * the old token.
 */
package ee.pelrirex.paygeeapp.settings

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.domain.loginuser.AuthCodeProvider
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.launch.login.SendContractorIdActivity
import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import ee.pelrirex.stubserver.ApiFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale
import java.util.concurrent.CompletableFuture

/** J21: settings change the language, show the endpoint, and log out to the start, signed out on the server too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class SettingsFragmentTest {
    @Test
    fun languageEndpointAndLogout() = AppRun().use { app ->
        val created = mutableListOf<Activity>()
        // Only creation is recorded, and the other callbacks exist because the interface requires
        // them.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { created += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val main = app.loginAndSync() as MainActivity
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.settingsFragment, 0)
        // The endpoint is read only once its view is shown and non-empty, since the fragment fills
        // it after navigation.
        val endpoint = app.waitFor { main.findViewById<TextView>(R.id.endpointTextView)?.takeIf { it.isShown && it.text.isNotEmpty() } }!!
        assertTrue(endpoint.text.toString(), endpoint.text.contains("https://demo.instances.example/"))

        main.findViewById<android.view.View>(R.id.languageContainer).performClick()
        val languages = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // "fr" sits at index 4, the position assumed for French in the language dialog's adapter.
        // performItemClick needs the row view, position and item id.
        val french = listOf("en", "rw", "sw-TZ", "pt-MZ", "fr").indexOf("fr")
        languages.performItemClick(languages.adapter.getView(french, null, languages), french, languages.adapter.getItemId(french))
        // The new MainActivity is the latest created one that is not the original main.
        val again = app.waitFor { created.lastOrNull { it is MainActivity && it !== main } }!!
        val language = app.waitFor { again.findViewById<TextView>(R.id.languageTextView)?.takeIf { it.isShown && it.text.isNotEmpty() } }!!
        assertEquals(Locale.FRENCH.getDisplayLanguage(Locale.FRENCH), language.text.toString())

        val token = GlobalContext.get().get<AuthCodeProvider>().authCode
        // This licence call with the current auth code must not throw here. That makes the
        // ApiFailure at the end evidence that logout invalidated the code on the server.
        app.server.state.licence(1001, token)
        again.findViewById<android.view.View>(R.id.logoutTextView).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 1001 has an open sale (the seed's sales case 707): the app warns before it wipes it.
        app.waitFor { (ShadowDialog.getLatestDialog() as AlertDialog).takeIf { it !== confirm && it.isShowing } }!!
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.start(again) is SendContractorIdActivity)
        // The DAO query runs on another thread through supplyAsync, and get() waits for its
        // result.
        assertTrue(CompletableFuture.supplyAsync { GlobalContext.get().get<CustomerDao>().getCustomers() }.get().isEmpty())
        // runCatching turns the thrown failure into a value so its type can be checked.
        assertTrue(runCatching { synchronized(app.server.state) { app.server.state.licence(1001, token) } }.exceptionOrNull() is ApiFailure)
    }
}
