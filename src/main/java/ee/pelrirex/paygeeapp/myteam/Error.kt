/*
 * A TeamFragmentState that wraps one Result.Error.GenericError.
 */
package ee.pelrirex.paygeeapp.myteam

import ee.pelrirex.paygeeapp.base.Result

data class Error(val genericError: Result.Error.GenericError) : TeamFragmentState()
