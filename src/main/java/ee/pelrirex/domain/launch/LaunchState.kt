package ee.pelrirex.domain.launch

/**
 * Represents the launch state of the application.
 */
enum class LaunchState{
    /**
     * This means that the app needs to check for update before it proceeds to launch.
     */
    CHECK_FOR_UPDATE,
    /**
     * This means that the application can launch and the current user is not logged in.
     * So the appropriate screens needs to be shown.
     */
    NOT_LOGGED_IN,
    /**
     * This means that the application has not completed it's first sync and needs to do
     * that before it goes to the main screens of the application.
     */
    NOT_SYNCED,
    /**
     * This means that the current user is logged in and has completed the first mandatory sync.
     */
    SYNCED
}
