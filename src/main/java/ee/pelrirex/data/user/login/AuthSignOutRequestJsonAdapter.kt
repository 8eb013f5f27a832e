/*
 * Converts AuthSignOutRequest to and from JSON objects with the keys app_user_id and auth_token.
 * Reading walks the object's names, keeps matched values in nullable locals and skips anything
 * else. It then requires both fields before building the request. Writing emits both fields in the
 * options order and rejects a null value.
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthSignOutRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthSignOutRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("app_user_id", "auth_token")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthSignOutRequest").append(')') }

  override fun fromJson(reader: JsonReader): AuthSignOutRequest {
    var userId: Int? = null
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is app_user_id and 1 is auth_token, following the order in options; -1 marks any
      // other key.
      when (reader.selectName(options)) {
        0 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "app_user_id", reader)
        }
        1 -> {
          authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
              "auth_token", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // A JSON null throws above while the field is read; an absent field is caught only here, after
    // the whole object has been consumed.
    reader.endObject()
    return AuthSignOutRequest(
        userId = userId ?: throw Util.missingProperty("userId", "app_user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AuthSignOutRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_user_id")
    intAdapter.toJson(writer, `value`.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, `value`.authToken)
    writer.endObject()
  }
}
