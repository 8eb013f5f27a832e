/*
 * Data-free singleton case of the loan workout case screen state.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

object Loading : LoanWorkoutCaseScreenState()
