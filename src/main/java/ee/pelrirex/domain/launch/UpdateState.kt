package ee.pelrirex.domain.launch

/**
 * This enum class represents the update state of the application.
 */
enum class UpdateState {
    /**
     * This means that the update is recommended and flexible and can be ignored by the user.
     */
    START_FLEXIBLE,
    /**
     * This means that the update is mandatory and cannot be ignored by the user.
     */
    START_MANDATORY,
    /**
     * This means that the update does not have to be handled by the app.
     * So no need to show an update view to the user.
     */
    DO_NOT_START_UPDATE
}
