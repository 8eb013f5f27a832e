/*
 * Sealed root of the loan workout case screen states, so a when over them can be exhaustive.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases

sealed class LoanWorkoutCaseScreenState
