package ee.pelrirex.domain.launch

/**
 * This enum class represents the update availability of the application.
 */
enum class UpdateAvailability {
    /**
     * This means that the availability is unknown.
     */
    UNKNOWN,

    /**
     * This means that there is no update available.
     */
    NO_UPDATE_AVAILABLE,

    /**
     * This means that there is an update available.
     */
    UPDATE_AVAILABLE,

    /**
     * This means that the update is in progress.
     */
    UPDATE_IN_PROGRESS
}
