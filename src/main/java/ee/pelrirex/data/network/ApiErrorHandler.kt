/*
 * Declares how a failed Retrofit response becomes an error reason, a message or plain text.
 */
package ee.pelrirex.data.network

import ee.pelrirex.domain.model.ErrorReason
import retrofit2.Response

interface ApiErrorHandler {

  fun parseApiError(response: Response<*>): ErrorReason

  fun getApiErrorMessage(response: Response<*>): String

  fun parseString(response: Response<*>): String?
}
