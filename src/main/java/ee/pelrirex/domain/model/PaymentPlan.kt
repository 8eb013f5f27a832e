package ee.pelrirex.domain.model

/**
 * Possible payment plans of a [Customer].
 */
enum class PaymentPlan {
    ARREARS,
    PAYGO,
    /**
     * Marks an invalid plan, like the invalid() ids in this package.
     */
    INVALID
}
