package ee.pelrirex.paygeeapp

import com.squareup.picasso.Picasso
import ee.pelrirex.paygeeapp.launch.LaunchViewModel
import ee.pelrirex.paygeeapp.launch.login.SendContractorIdViewModel
import ee.pelrirex.paygeeapp.launch.login.VerifyConfirmationCodeViewModel
import ee.pelrirex.paygeeapp.main.DrawerInfoViewModel
import ee.pelrirex.paygeeapp.sync.SyncViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The application named in the manifest starts Koin with all its modules, and the view models of
 * the launch flow (launch, login, code, sync, main) resolve from them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BaseApplicationTest {

    @After
    fun stopKoinOfThisApplication() = stopKoin()

    @Test
    fun startsKoinAndResolvesTheLaunchFlow() {
        assertTrue(RuntimeEnvironment.getApplication() is BaseApplication)
        val koin = GlobalContext.get()
        koin.get<LaunchViewModel>()
        koin.get<SendContractorIdViewModel>()
        koin.get<VerifyConfirmationCodeViewModel>()
        koin.get<SyncViewModel>()
        koin.get<DrawerInfoViewModel>()
        koin.get<Picasso>()
        koin.get<Tracker>()
    }
}
