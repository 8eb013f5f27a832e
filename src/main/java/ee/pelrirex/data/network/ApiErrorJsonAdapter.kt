/*
 * Reads and writes ApiError as a JSON object whose string fields error and key are both required.
 * fromJson skips unknown keys and throws when either field is missing or null. toJson writes both
 * fields and rejects a null value.
 */
package ee.pelrirex.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
  /**
   * Branch 0 handles error and branch 1 handles key, matching the order of these names.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "key")

  /**
   * A single String adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "error")

  override fun toString(): String = "GeneratedJsonAdapter(ApiError)"

  override fun fromJson(reader: JsonReader): ApiError {
    var error: String? = null
    var key: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing error is reported before a missing key, because the arguments are checked in
    // order.
    return ApiError(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApiError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.endObject()
  }
}
