package ee.pelrirex.domain.launch

/**
 * Represent allowed update types
 */
enum class AllowedUpdateTypes {
    /**
    * No updates allowed
    */
    NONE,
    /**
     * Only non - mandatory updates allowed
     *
     */
    FLEXIBLE,
    /**
     * Only  mandatory updates allowed
     */
    MANDATORY,
    /**
     * Flexible and mandatory both allowed
     */
    ALL
}
