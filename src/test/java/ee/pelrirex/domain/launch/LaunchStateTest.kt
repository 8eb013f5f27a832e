/*
 * Checks the order in which LaunchFlowUseCaseImpl picks a launch state from four inputs: update
 * check done, sync forced, logged in and sync done. The expected order is the update check first,
 * then login, then sync. A forced sync skips the pending update check.
 */
package ee.pelrirex.domain.launch

import ee.pelrirex.domain.loginuser.LoginController
import ee.pelrirex.domain.stub
import ee.pelrirex.domain.sync.SyncStateController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class LaunchStateTest {

    /**
     * Builds the use case over a login controller whose only working member is isLoggedIn and a
     * sync controller answering isSyncDone. runBlocking is needed because isSyncDone is a suspend
     * function.
     */
    private fun state(loggedIn: Boolean, synced: Boolean, forceSync: Boolean = false, updateChecked: Boolean = true) =
        runBlocking {
            val login = object : LoginController by stub() {
                override fun isLoggedIn() = loggedIn
            }
            val sync = object : SyncStateController {
                override suspend fun isSyncDone() = synced
            }
            LaunchFlowUseCaseImpl(login, sync).getLaunchState(isForceSync = forceSync, isUpdateCheckDone = updateChecked)
        }

    @Test
    fun `the update check comes first unless a sync is forced`() {
        assertEquals(LaunchState.CHECK_FOR_UPDATE, state(loggedIn = true, synced = true, updateChecked = false))
        // These are the same inputs as the line above, but forceSync moves the result past
        // CHECK_FOR_UPDATE to SYNCED.
        assertEquals(LaunchState.SYNCED, state(loggedIn = true, synced = true, forceSync = true, updateChecked = false))
    }

    @Test
    fun `login comes before sync`() = assertEquals(LaunchState.NOT_LOGGED_IN, state(loggedIn = false, synced = true))

    @Test
    fun `a logged in user goes to sync until it is done`() {
        assertEquals(LaunchState.NOT_SYNCED, state(loggedIn = true, synced = false))
        assertEquals(LaunchState.SYNCED, state(loggedIn = true, synced = true))
    }
}
