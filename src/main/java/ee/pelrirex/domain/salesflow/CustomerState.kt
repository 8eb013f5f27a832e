package ee.pelrirex.domain.salesflow

/**
 * Declared in this order, so ordinal runs from NEW=0 to ACTIVE=3.
 */
enum class CustomerState {
    NEW,
    LEAD,
    APPROVED,
    ACTIVE,
}
