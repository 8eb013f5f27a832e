/*
 * Reads and writes QuickSaleResult as a JSON object with payment_number and success keys, using
 * String and Boolean adapters obtained from Moshi at construction. fromJson gathers each field
 * into a nullable local while names arrive in any order, skips unrecognized keys along with their
 * values, then builds the result, throwing when a field was null or never seen. toJson rejects a
 * null value and writes both keys in a fixed order.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuickSaleResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickSaleResult>() {
  /**
   * Index 0 maps to payment_number and 1 to success, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_number", "success")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("QuickSaleResult").append(')') }

  override fun fromJson(reader: JsonReader): QuickSaleResult {
    var paymentNumber: String? = null
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> paymentNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("paymentNumber", "payment_number", reader)
        1 -> success = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("success", "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"success":true} alone fails on paymentNumber, since that check is evaluated
    // first.
    return QuickSaleResult(
        paymentNumber = paymentNumber ?: throw Util.missingProperty("paymentNumber",
            "payment_number", reader),
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickSaleResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payment_number")
    stringAdapter.toJson(writer, value_.paymentNumber)
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
