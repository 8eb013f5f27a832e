/*
 * Error state that wraps a GenericError from Result.
 */
package ee.pelrirex.paygeeapp.myleads

import ee.pelrirex.paygeeapp.base.Result

data class LeadsError(val error: Result.Error.GenericError) : LeadsFragmentState()
