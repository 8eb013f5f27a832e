package ee.pelrirex.domain.launch

/**
 * Decides which launch step the app must handle next.
 */
interface LaunchFlowUseCase{
    suspend fun getLaunchState(isDebugApp: Boolean, updateWasChecked:Boolean): LaunchState
}
