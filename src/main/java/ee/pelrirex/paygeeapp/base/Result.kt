/*
 * Operation states: success with an optional untyped value, loading, or an error that is either a
 * user message resource or a generic error.
 */
package ee.pelrirex.paygeeapp.base

import androidx.annotation.StringRes
import ee.pelrirex.domain.model.ErrorReason

sealed class Result {
    class Success(val value: Any? = null) : Result()
    object Loading : Result()

    sealed class Error : Result() {
        class UserError(@StringRes val messageId: Int) : Error()
        class GenericError(val reason: ErrorReason? = null, @StringRes val titleId: Int? = null, @StringRes val messageId: Int? = null) : Error()
    }
}
