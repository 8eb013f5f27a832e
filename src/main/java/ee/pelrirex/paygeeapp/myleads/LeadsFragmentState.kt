/*
 * Sealed base type, so a when over its subclasses can be exhaustive without an else.
 */
package ee.pelrirex.paygeeapp.myleads

sealed class LeadsFragmentState
