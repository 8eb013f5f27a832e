/*
 * Checks the two stubbed outside services in a bare Application: the in-app update check must
 * report that no update is available, and Firebase Analytics and Crashlytics calls must not throw.
 */
package ee.pelrirex.services

import android.app.Application
import android.os.Bundle
import android.os.Looper.getMainLooper
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A plain Application is used, so the app's own BaseApplication start-up and its overrides do not
 * run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OutsideServicesTest {

    @Test
    fun updateCheckAnswersOnTheMainThreadThatNoUpdateIsAvailable() {
        var availability: Int? = null
        AppUpdateManagerFactory.create(RuntimeEnvironment.getApplication()).appUpdateInfo
            .addOnSuccessListener { availability = it.updateAvailability() }
        // The success listener is delivered on the main thread, so the looper must be idled before
        // the value is read; without it availability would still be null.
        shadowOf(getMainLooper()).idle()
        assertEquals(UpdateAvailability.UPDATE_NOT_AVAILABLE, availability)
    }

    @Test
    fun analyticsAndCrashReportsDoNotThrow() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        analytics.setUserId("demo : 1001")
        analytics.setUserProperty("instance_code", "demo")
        analytics.logEvent("app_open", Bundle().apply { putString("login_status", "synced") })
        // The test passes as long as none of these calls throws; the stubbed Crashlytics only
        // writes the exception to the log as a warning.
        FirebaseCrashlytics.getInstance().recordException(IllegalStateException("No category found for id: 7"))
    }
}
