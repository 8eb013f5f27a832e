/*
 * Converts AuthChallengeBody to and from JSON objects keyed app_user_id, auth_token and mode.
 * Reading stores each known field in a nullable local and skips unknown names. It builds the
 * object after the closing brace: a JSON null throws at once, and an absent field throws
 * afterwards, except mode, which falls back to its declared default. The bitmask mask0 records
 * whether mode was seen. It picks between the plain constructor and a defaults-aware one found by
 * reflection and cached in constructorRef. Writing emits all three fields in a fixed order.
 */
package ee.pelrirex.data.user.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class AuthChallengeBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthChallengeBody>() {
  /**
   * selectName returns the index of a key in this list (0 app_user_id, 1 auth_token, 2 mode), or
   * -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_user_id", "auth_token",
      "mode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "authToken")

  /**
   * Filled on the first read that lacks mode; volatile so a stored reference is visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<AuthChallengeBody>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthChallengeBody").append(')') }

  override fun fromJson(reader: JsonReader): AuthChallengeBody {
    var userId: Int? = null
    var authToken: String? = null
    var mode: String? = null
    // Every bit starts set; only the bit with value 4 is ever cleared, so mask0 equals -5 exactly
    // when mode was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, so the last occurrence wins.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "app_user_id", reader)
        }
        1 -> {
          authToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authToken",
              "auth_token", reader)
        }
        2 -> {
          mode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mode", "mode",
              reader)
          // Clear the default flag of the mode parameter (bit 2).
          mask0 = mask0 and -5
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"app_user_id":1,"auth_token":"t"} leaves mask0 at -1, so the else branch runs and
    // mode becomes "email".
    if (mask0 == -5) {
      @Suppress("UNCHECKED_CAST")
      return AuthChallengeBody(
        userId = userId ?: throw Util.missingProperty("userId", "app_user_id", reader),
        authToken = authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
        mode = mode!!
      )
    } else {
      // Kotlin's synthetic constructor takes the three fields plus an int mask and a marker; each
      // set mask bit makes that parameter use its default, so the null passed for mode is ignored.
      val localConstructor: Constructor<AuthChallengeBody> = this.constructorRef ?:
          AuthChallengeBody::class.java.getDeclaredConstructor(Integer.TYPE, String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "app_user_id", reader),
          authToken ?: throw Util.missingProperty("authToken", "auth_token", reader),
          mode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: AuthChallengeBody?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_user_id")
    intAdapter.toJson(writer, `value`.userId)
    writer.name("auth_token")
    stringAdapter.toJson(writer, `value`.authToken)
    // mode is always written, even when it holds the default.
    writer.name("mode")
    stringAdapter.toJson(writer, `value`.mode)
    writer.endObject()
  }
}
