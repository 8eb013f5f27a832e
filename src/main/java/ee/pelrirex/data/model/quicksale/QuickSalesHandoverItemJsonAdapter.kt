/*
 * Reads and writes QuickSalesHandoverItem JSON for Moshi. fromJson reads the object once, storing
 * each known key in a local and clearing that key's bit in a mask. The mask then picks between the
 * plain constructor and a defaulting constructor found by reflection and cached in constructorRef.
 * toJson writes all six keys in a fixed order.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSalesHandoverItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuickSalesHandoverItem>() {

  /**
   * selectName returns positions in this list, so its order must match branches 0 to 5 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sales_product_id", "sales_article_id", "serial",
      "product_id", "amount", "item_condition")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "salesProductId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serial")

  @Volatile
  private var constructorRef: Constructor<QuickSalesHandoverItem>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("QuickSalesHandoverItem").append(')')
  }

  override fun fromJson(reader: JsonReader): QuickSalesHandoverItem {
    var salesProductId: Int? = null
    var salesArticleId: Int? = null
    var serial: String? = null
    var productId: Int? = null
    var amount: Int? = null
    var itemCondition: String? = null
    // All bits start set; reading option n clears bit 1 shl n (0x1 to 0x20), so a bit still set
    // marks a property that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          salesProductId = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x1).inv()
        }
        1 -> {
          salesArticleId = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        2 -> {
          serial = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x4).inv()
        }
        3 -> {
          productId = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x8).inv()
        }
        4 -> {
          amount = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x10).inv()
        }
        5 -> {
          itemCondition = nullableStringAdapter.fromJson(reader)
          mask = mask and (0x20).inv()
        }
        -1 -> {
          // Unknown keys (selectName gives -1) are skipped along with their values rather than
          // rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All six properties present: no defaults needed
    if (mask == 0xffffffc0.toInt()) {
      // Example: reading all six keys clears bits 0x1 through 0x20 of -1, leaving 0xffffffc0.
      return QuickSalesHandoverItem(
          salesProductId = salesProductId,
          salesArticleId = salesArticleId,
          serial = serial,
          productId = productId,
          amount = amount,
          itemCondition = itemCondition
      )
    }
    // At least one key was missing. The Kotlin default-argument constructor takes the six values,
    // the mask and a marker, and applies the class default wherever a bit is still set.
    val localConstructor: Constructor<QuickSalesHandoverItem> = this.constructorRef ?:
        QuickSalesHandoverItem::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with only serial and amount leaves mask 0xffffffeb, so the other four
    // properties get their null defaults.
    return localConstructor.newInstance(
        salesProductId, 
        salesArticleId, 
        serial, 
        productId, 
        amount, 
        itemCondition, 
        mask, 
        null 
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickSalesHandoverItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, nulls included; whether a null is emitted or its name dropped depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("sales_product_id")
    nullableIntAdapter.toJson(writer, value_.salesProductId)
    writer.name("sales_article_id")
    nullableIntAdapter.toJson(writer, value_.salesArticleId)
    writer.name("serial")
    nullableStringAdapter.toJson(writer, value_.serial)
    writer.name("product_id")
    nullableIntAdapter.toJson(writer, value_.productId)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value_.amount)
    writer.name("item_condition")
    nullableStringAdapter.toJson(writer, value_.itemCondition)
    writer.endObject()
  }
}
