/*
 * Loading marker for UiState, separate from GroupedFollowUpsState.Loading.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

object Loading : UiState()
