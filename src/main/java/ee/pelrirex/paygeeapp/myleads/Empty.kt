/*
 * Singleton state with no data, so each use shares one instance.
 */
package ee.pelrirex.paygeeapp.myleads

object Empty : LeadsFragmentState()
