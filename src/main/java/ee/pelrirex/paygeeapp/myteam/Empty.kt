/*
 * A TeamFragmentState that carries only a TeamFilter.
 */
package ee.pelrirex.paygeeapp.myteam

data class Empty(val teamFilter: TeamFilter) : TeamFragmentState()
