/*
 * Sealed root of this screen's states, which restricts where subclasses can be declared.
 */
package ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation

sealed class UiState
