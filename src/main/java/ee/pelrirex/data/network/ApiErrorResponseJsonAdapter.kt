/*
 * Moshi adapter that reads and writes ApiErrorResponse as a JSON object whose only mapped key is
 * "errors". fromJson walks the object, hands the list to a nested List<ApiError> adapter and skips
 * any other key. It then builds the result either directly or through a reflective
 * default-argument constructor, cached in a volatile field, and toJson writes the same single key
 * back.
 */
package ee.pelrirex.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class ApiErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApiErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errors")

    private val nullableListOfApiErrorAdapter: JsonAdapter<List<ApiError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiError::class.java
            ), emptySet(), "errors"
        )

    @Volatile
    private var constructorRef: Constructor<ApiErrorResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorResponse)"

    override fun fromJson(reader: JsonReader): ApiErrorResponse {
        var errors: List<ApiError>? = null
        // Bit 0 is cleared once "errors" is read; if it stays -1 (all bits set), the constructor
        // is told to use its default for that parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    errors = nullableListOfApiErrorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The key was present: call the constructor directly, copying the parsed list into a
        // mutable one, or passing null if the JSON value was null.
        if (mask0 == 0xfffffffe.toInt()) {
            return ApiErrorResponse(
                errors = errors?.toMutableList()
            )
        } else {
            @Suppress("DEPRECATION")
            return (constructorRef ?: run {
				// The lookup happens once and is then reused; two threads may both look it up,
				// which only repeats the same result.
				val localConstructor: Constructor<ApiErrorResponse> =
					ApiErrorResponse::class.java.getDeclaredConstructor(
						List::class.java,
						Integer::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER
					).also { constructorRef = it }
				localConstructor
			}).newInstance(
			    errors,
			    mask0,
			    null
			)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
        // Null values are rejected, so callers must wrap the adapter with nullSafe to write them.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("errors")
        nullableListOfApiErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
