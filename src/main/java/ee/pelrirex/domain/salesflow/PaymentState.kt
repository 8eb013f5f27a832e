/*
 * Two-state payment status, so exhaustive when-checks need only NotPaid and Paid.
 */
package ee.pelrirex.domain.salesflow

sealed class PaymentState {
    object NotPaid : PaymentState()
    object Paid : PaymentState()
}
