package ee.pelrirex.domain.model

/**
 * Declared in this order, so ordinal runs from NEW=0 to ACTIVE=3. key is the backend state.
 */
enum class CustomerState(val key: String) {
    NEW("new"),
    LEAD("lead"),
    APPROVED("approved"),
    ACTIVE("active"),
    APPLIED("applied"),
    INACTIVE("inactive"),
    PASSIVE("passive"),
    REJECTED("rejected"),
}
