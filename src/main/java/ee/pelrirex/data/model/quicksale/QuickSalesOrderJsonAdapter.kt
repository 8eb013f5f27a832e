/*
 * Reads and writes QuickSalesOrder as a JSON object with the keys created_at, sales_order_items
 * and comment, and reads the item list through an adapter Moshi resolves for
 * List<QuickSalesOrderItem>. fromJson requires created_at and sales_order_items to be present and
 * non-null, while comment may be absent or null, and it skips unknown keys. toJson writes all
 * three keys, including comment when it is null.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuickSalesOrderJsonAdapter(moshi: Moshi) : JsonAdapter<QuickSalesOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "sales_order_items", "comment")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "createdAt")

  /**
   * The adapter is requested for a parameterized List type, so each element is read and written
   * with the adapter Moshi resolves for QuickSalesOrderItem.
   */
  private val listOfQuickSalesOrderItemAdapter: JsonAdapter<List<QuickSalesOrderItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickSalesOrderItem::class.java), emptySet(), "salesOrderItems")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

  override fun toString(): String = "GeneratedJsonAdapter(QuickSalesOrder)"

  override fun fromJson(reader: JsonReader): QuickSalesOrder {
    var createdAt: String? = null
    var salesOrderItems: List<QuickSalesOrderItem>? = null
    var comment: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here with unexpectedNull; a key that is
        // missing fails after the loop with missingProperty.
        0 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        1 -> salesOrderItems = listOfQuickSalesOrderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesOrderItems", "sales_order_items", reader)
        2 -> comment = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property has a default, so the constructor is called directly and no reflective fallback
    // is needed.
    return QuickSalesOrder(
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        salesOrderItems = salesOrderItems ?: throw Util.missingProperty("salesOrderItems", "sales_order_items", reader),
        comment = comment
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickSalesOrder?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("sales_order_items")
    listOfQuickSalesOrderItemAdapter.toJson(writer, value_.salesOrderItems)
    writer.name("comment")
    nullableStringAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
