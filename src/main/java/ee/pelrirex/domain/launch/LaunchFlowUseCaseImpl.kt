/*
 * Picks the launch state by testing steps in order: update check, then login, then first sync. It
 * returns the first step not yet met.
 */
package ee.pelrirex.domain.launch

import ee.pelrirex.domain.loginuser.LoginController
import ee.pelrirex.domain.sync.SyncStateController

class LaunchFlowUseCaseImpl(private val loginController: LoginController,
                            private val syncStateController: SyncStateController):LaunchFlowUseCase {

    override suspend fun getLaunchState(isForceSync: Boolean, isUpdateCheckDone: Boolean): LaunchState {
        // A forced sync skips the update check entirely.
        if(!isForceSync) {
            if(!isUpdateCheckDone) return LaunchState.CHECK_FOR_UPDATE
        }
        // Login is tested before sync, so a logged-out user gets NOT_LOGGED_IN whatever isSyncDone
        // reports.
        val isLoggedIn = loginController.isLoggedIn()
        if(!isLoggedIn) return LaunchState.NOT_LOGGED_IN
        val isSynced = syncStateController.isSyncDone()
        return if(isSynced) LaunchState.SYNCED else LaunchState.NOT_SYNCED
    }
}
