/*
 * Loading is the team screen state shown while data is pending.
 */
package ee.pelrirex.paygeeapp.myteam

object Loading : TeamFragmentState()
