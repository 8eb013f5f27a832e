package ee.pelrirex.paygeeapp.launch

import ee.pelrirex.paygeeapp.main.MainActivity
import ee.pelrirex.paygeeapp.start.AppRun
import ee.pelrirex.paygeeapp.start.StubServerApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J0–J4: a new install chooses its instance, logs in with the code the server sent, syncs and reaches the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class LoginFlowTest {
    @Test
    fun newInstallReachesTheMainScreen() = AppRun().use { app ->
        assertTrue(app.loginAndSync() is MainActivity)
    }
}
