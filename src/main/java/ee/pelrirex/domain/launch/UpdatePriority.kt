package ee.pelrirex.domain.launch

/**
 * This enum class represents the update priority of the application.
 */
enum class UpdatePriority {
    /**
     * When all update types are allowed, HIGH starts mandatory and MEDIUM flexible updates.
     */
    LOW,
    MEDIUM,
    HIGH
}
