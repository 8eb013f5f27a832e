package ee.pelrirex.paygeeapp.start

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start command (README): the app from its launcher against the replacement server; prints the screen it shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerApplication::class)
class AppStart {
    @Test
    fun start() = AppRun().use { app ->
        val activity = app.launch()
        val screen = app.screen()
        println("== ${activity.javaClass.simpleName} ==\n" + screen.joinToString("\n"))
        assertTrue(screen.isNotEmpty())
    }
}
