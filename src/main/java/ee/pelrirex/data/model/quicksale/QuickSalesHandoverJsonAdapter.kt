/*
 * Reads and writes QuickSalesHandover JSON for Moshi, where outgoing_items is required and details
 * and source_stock_id are optional. fromJson fills locals and a mask recording which optional keys
 * appeared. It builds the object directly when both appeared, and otherwise through a cached
 * reflective defaulting constructor. toJson writes the three keys in order, with the list handled
 * by an adapter obtained from the same Moshi.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSalesHandoverJsonAdapter(moshi: Moshi) : JsonAdapter<QuickSalesHandover>() {

  /**
   * The order must match branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("outgoing_items", "details", "source_stock_id")

  /**
   * Resolved for the parameterized type List<QuickSalesHandoverItem>, so each element goes through
   * whatever item adapter Moshi provides.
   */
  private val listOfQuickSalesHandoverItemAdapter: JsonAdapter<List<QuickSalesHandoverItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickSalesHandoverItem::class.java),
      emptySet(), "outgoingItems")

  private val nullableQuickSalesHandoverDetailsAdapter: JsonAdapter<QuickSalesHandoverDetails?> =
      moshi.adapter(QuickSalesHandoverDetails::class.java, emptySet(), "details")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sourceStockId")

  @Volatile
  private var constructorRef: Constructor<QuickSalesHandover>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QuickSalesHandover").append(')')
  }

  override fun fromJson(reader: JsonReader): QuickSalesHandover {
    var outgoingItems: List<QuickSalesHandoverItem>? = null
    var details: QuickSalesHandoverDetails? = null
    var sourceStockId: Int? = null
    // Only bits 0x2 (details) and 0x4 (sourceStockId) are ever cleared; the list has no default,
    // so it is checked through null instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          outgoingItems = listOfQuickSalesHandoverItemAdapter.fromJson(reader)
          // An explicit JSON null for the list fails at once with a JsonDataException naming both
          // the property and the JSON key.
          if (outgoingItems == null) {
            throw Util.unexpectedNull("outgoingItems", "outgoing_items", reader)
          }
        }
        1 -> {
          details = nullableQuickSalesHandoverDetailsAdapter.fromJson(reader)
          mask = mask and (0x2).inv()
        }
        2 -> {
          sourceStockId = nullableIntAdapter.fromJson(reader)
          mask = mask and (0x4).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 0x2 and 0x4 cleared, meaning both optional keys were read.
    if (mask == 0xFFFFFFF9.toInt()) {
      // A missing outgoing_items key fails here, because the loop only catches an explicit null.
      if (outgoingItems == null) {
        throw Util.missingProperty("outgoingItems", "outgoing_items", reader)
      }
      return QuickSalesHandover(
          outgoingItems = outgoingItems,
          details = details,
          sourceStockId = sourceStockId
      )
    }
    // Reached when details or source_stock_id was missing; the mask tells the constructor which of
    // the two take the class defaults.
    val localConstructor: Constructor<QuickSalesHandover> = this.constructorRef ?:
        QuickSalesHandover::class.java.getDeclaredConstructor(List::class.java,
        QuickSalesHandoverDetails::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Example: JSON with outgoing_items and details only gives mask 0xFFFFFFFD, so sourceStockId
    // falls back to its default.
    return localConstructor.newInstance(
        outgoingItems ?: throw Util.missingProperty("outgoingItems", "outgoing_items", reader),
        details,
        sourceStockId,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickSalesHandover?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outgoing_items")
    listOfQuickSalesHandoverItemAdapter.toJson(writer, value_.outgoingItems)
    writer.name("details")
    nullableQuickSalesHandoverDetailsAdapter.toJson(writer, value_.details)
    writer.name("source_stock_id")
    nullableIntAdapter.toJson(writer, value_.sourceStockId)
    writer.endObject()
  }
}
