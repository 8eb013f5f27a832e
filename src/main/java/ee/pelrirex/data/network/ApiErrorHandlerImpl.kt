/*
 * Turns a failed Retrofit response into readable text by converting its error body to
 * ApiErrorResponse with the Retrofit converter. Messages keyed base come first as plain
 * paragraphs. Every other distinct key, in first-seen order, then becomes a capitalized heading
 * with its messages listed as dash items. parseApiError pairs this text with the HTTP status code.
 */
package ee.pelrirex.data.network

import com.squareup.moshi.JsonDataException
import ee.pelrirex.domain.model.ErrorReason
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

class ApiErrorHandlerImpl constructor(private val retrofit: Retrofit) : ApiErrorHandler {

  override fun parseApiError(response: Response<*>): ErrorReason {
    val message = getApiErrorMessage(response)
    return ErrorReason.createHttpError(response.code(), message)
  }

  override fun getApiErrorMessage(response: Response<*>): String {
    return parseString(response) ?: "Something went wrong"
  }

  override fun parseString(response: Response<*>): String? {
    val parsedError = parseError(response)
    val error = StringBuilder()

    // If the body parsed but has no errors list, the builder stays empty, and an empty string is
    // returned rather than response.message().
    if (parsedError?.errors != null) {
      val apiErrors = parsedError.errors!!

      //store base first
      for (apiError in apiErrors) {
        if (apiError.key == BASE) {
          error.append(apiError.error + "\n\n")
        }
      }

      //get all distinct keys
      val keys = arrayListOf<String>()
      for (apiError in apiErrors) {
        if (!keys.contains(apiError.key)) {
          keys.add(apiError.key)
        }
      }

      for (key in keys) {
        if (key != BASE) {
          val errorsForKey = collectErrorsForKey(key, apiErrors)
          // Example: the key first_name becomes the heading First name, followed by one dash line
          // for each of its messages.
          val key = key.replace("_", " ")
              .replaceFirst(key.substring(0, 1), key.substring(0, 1).toUpperCase(Locale.getDefault()))
          error.append("$key:\n")
          for (text in errorsForKey) {
            error.append("- $text\n")
          }
        }
      }
    }

    return if (parsedError == null) response.message() else error.toString()
  }

  private fun parseError(response: Response<*>): ApiErrorResponse? {
    val converter: Converter<ResponseBody, ApiErrorResponse> =
        retrofit.responseBodyConverter(ApiErrorResponse::class.java, arrayOfNulls(0))
    var error: ApiErrorResponse? = null

    // A missing body, an I/O failure or JSON that does not match ApiErrorResponse each leave the
    // result null, and parseString then returns response.message().
    try {
      if (response.errorBody() == null) {
        return null
      }
      error = converter.convert(response.errorBody()!!)
    } catch (e: IOException) {

    } catch (e: JsonDataException) {

    }

    return error
  }

  /**
   * Messages keep the order they have in the response, and duplicates are kept.
   */
  private fun collectErrorsForKey(key: String, errorResponse: MutableList<ApiError>): ArrayList<String> {
    val errors = arrayListOf<String>()

    for (error in errorResponse) {
      if (error.key == key) {
        errors.add(error.error)
      }
    }

    return errors
  }

  companion object {
    private const val BASE = "base"
  }
}
