/*
 * Converts AuthCodeBody to and from JSON objects with the keys verification_code, app_user_id and
 * auth_token. Reading stores each matched value in a nullable local. It skips unknown names, and a
 * repeated key overwrites the earlier value. Then it checks that all three were present before
 * constructing the object. A JSON null for a field throws immediately, while an absent field
 * throws only after the object is closed. Writing emits the three fields in the same order as the
 * options table.
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AuthCodeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthCodeBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verification_code", "app_user_id",
      "auth_token")

  /**
   * One String adapter is reused for both verification_code and auth_token.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "verification_code")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuthCodeBody").append(')') }

  override fun fromJson(reader: JsonReader): AuthCodeBody {
    var verification_code: String? = null
    var userId: Int? = null
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0, 1 or 2 by position in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          verification_code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "verification_code", "verification_code", reader)
        }
        1 -> {
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "app_user_id", reader)
        }
        2 -> {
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
    // Example: {"app_user_id":3,"auth_token":"x"} ends the loop with verification_code still null,
    // so missingProperty is thrown for it below.
    reader.endObject()
    return AuthCodeBody(
        verification_code = verification_code ?: throw Util.missingProperty("verification_code",
            "verification_code", reader),
        userId = userId ?: throw Util.missingProperty("userId", "app_user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: AuthCodeBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verification_code")
    stringAdapter.toJson(writer, `value`.verification_code)
    writer.name("app_user_id")
    intAdapter.toJson(writer, `value`.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, `value`.authToken)
    writer.endObject()
  }
}
