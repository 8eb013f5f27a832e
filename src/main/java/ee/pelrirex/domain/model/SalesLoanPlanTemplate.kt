/*
 * Holds a loan plan in subunit amounts and derives payment figures from it. The period count is
 * rounded to a whole number, the total is installment times that count, and the per-period
 * installment spreads the total minus the down payment over those periods.
 */
package ee.pelrirex.domain.model

import kotlin.math.roundToInt

data class SalesLoanPlanTemplate(
    val id: Int,
    val loanSubunit: Long,
    val installmentPeriods: Double,
    val downPaymentSubunit: Long,
    val installmentPeriodDays: Double,
    val installmentPeriodType: String,
    val installmentSubunit: Long,
    val loanPeriodDays: Double
) {
    private val installmentPeriodsPaidOff = installmentPeriods == 0.0
    val totalSubunit: Long
        get() = installmentSubunit * roundUpInstallmentPeriods

    private val roundUpInstallmentPeriods: Int
        get() = installmentPeriods.roundToInt()

    /**
     * Example: installmentSubunit 1000 and 2.6 periods round to 3, giving a total of 3000; with a
     * 600 down payment, (3000-600)/3 = 800. Long division truncates, and an exact 0.0 period count
     * returns 0.
     */
    fun calcInstallmentSubunit(): Long =
        if (installmentPeriodsPaidOff) {
            0L
        } else (totalSubunit - downPaymentSubunit)
            .div(other = roundUpInstallmentPeriods)

    /**
     * Both checks use the unrounded period count and an exact type string.
     */
    fun isLoanForMonths(): Boolean {
        return installmentPeriodType == "month" && installmentPeriods > 1
    }

    fun isLoanForDays(): Boolean {
        return installmentPeriodType == "day" && installmentPeriods > 1
    }
}
