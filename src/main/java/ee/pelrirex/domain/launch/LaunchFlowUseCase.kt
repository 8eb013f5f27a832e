/*
 * Decides the launch state the app starts in from force-sync and update-check flags.
 */
package ee.pelrirex.domain.launch

interface LaunchFlowUseCase{
    suspend fun getLaunchState(isForceSync: Boolean, isUpdateCheckDone: Boolean): LaunchState
}
