package ee.pelrirex.domain.model

/**
 * value is the installment period type string of a loan plan template.
 */
enum class InstallmentPeriodType(val value: String) {
    A_MONTH("month")
}
