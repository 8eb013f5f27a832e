/*
 * Reads and writes QuickSalesOrderItem as a JSON object with the keys sales_product_id,
 * sales_price_id and amount. fromJson records each key it meets in a bit mask. When all three keys
 * appear, it calls the constructor directly. Otherwise it passes the mask to a constructor found
 * by reflection, so absent properties take their declared defaults; that constructor is looked up
 * once and then cached.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSalesOrderItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuickSalesOrderItem>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering the
   * names breaks the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sales_product_id", "sales_price_id", "amount")

  /**
   * Both id fields share this nullable adapter, so either id may be an explicit JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "salesProductId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

  /**
   * It is volatile so that a constructor cached by one thread is seen by others; threads making
   * concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<QuickSalesOrderItem>? = null

  override fun toString(): String = "GeneratedJsonAdapter(QuickSalesOrderItem)"

  override fun fromJson(reader: JsonReader): QuickSalesOrderItem {
    var salesProductId: Int? = null
    var salesPriceId: Int? = null
    var amount: Int? = 0
    // The mask starts with all bits set, and each key seen clears one low bit: sales_product_id
    // clears bit 0, sales_price_id bit 1 and amount bit 2.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          salesProductId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          salesPriceId = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // An explicit JSON null for amount is rejected here rather than replaced by its default.
          amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all three keys are present, -1 with bits 0 to 2 cleared is 0xfffffff8. If
    // amount is missing, bit 2 stays set and the reflective path applies the default for amount.
    if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuickSalesOrderItem(
          salesProductId = salesProductId,
          salesPriceId = salesPriceId,
          amount = amount!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuickSalesOrderItem> = this.constructorRef ?:
          QuickSalesOrderItem::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          salesProductId,
          salesPriceId,
          amount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuickSalesOrderItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sales_product_id")
    nullableIntAdapter.toJson(writer, value_.salesProductId)
    writer.name("sales_price_id")
    nullableIntAdapter.toJson(writer, value_.salesPriceId)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
