/*
 * Converts PaymentInfo to and from JSON with three keys. fromJson reads the values into nullable
 * locals and builds the object only after the JSON object closes. paymentNumber and amount_subunit
 * are required, while customerId is optional. No mask or reflection is used because PaymentInfo
 * declares no default values, so every constructor call passes all three arguments.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {
  /**
   * These positions match the branch numbers in the when inside fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("payment_number", "customer_id", "amount_subunit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paymentNumber")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "customerId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "amount_subunit")

  override fun fromJson(reader: JsonReader): PaymentInfo? {
    var paymentNumber: String? = null
    var customerId: Int? = null
    var amount_subunit: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paymentNumber = stringAdapter.fromJson(reader)
          // A key that is present with a null value is reported as an unexpected null here; a key
          // that is absent is caught separately after the loop.
          if (paymentNumber == null) {
            throw Util.unexpectedNull("paymentNumber", "payment_number", reader)
          }
        }
        // No null check is made because customer_id may be null or absent, and either case gives
        // null.
        1 -> customerId = nullableIntAdapter.fromJson(reader)
        2 -> {
          amount_subunit = longAdapter.fromJson(reader)
          if (amount_subunit == null) {
            throw Util.unexpectedNull("amount_subunit", "amount_subunit", reader)
          }
        }
      }
    }
    reader.endObject()
    // A key missing from the object leaves its local null, so the elvis throws a missing-property
    // error that names both the Kotlin name and the JSON name.
    return PaymentInfo(
        paymentNumber = paymentNumber ?: throw Util.missingProperty("paymentNumber",
            "payment_number", reader),
        customerId = customerId,
        amount_subunit = amount_subunit ?: throw Util.missingProperty("amount_subunit",
            "amount_subunit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three keys are written each time, in the same order.
    writer.beginObject()
    writer.name("payment_number")
    stringAdapter.toJson(writer, value_.paymentNumber)

    writer.name("customer_id")
    nullableIntAdapter.toJson(writer, value_.customerId)

    writer.name("amount_subunit")
    longAdapter.toJson(writer, value_.amount_subunit)

    writer.endObject()
  }

  /**
   * 33 = 21 + 11 + 1 characters, which is the exact length of the result.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PaymentInfo").append(')') }
}
