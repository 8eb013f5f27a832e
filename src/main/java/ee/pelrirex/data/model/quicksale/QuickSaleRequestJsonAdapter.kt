/*
 * Converts QuickSaleRequest to and from a JSON object whose one known key, quick_sales, holds an
 * array, handing the list itself to a List<QuickSale> adapter fetched from Moshi once in the
 * constructor. Reading matches each name against a prebuilt options table, skips unknown keys, and
 * fails if quick_sales is null or never appears; writing emits exactly that one key.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuickSaleRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuickSaleRequest>() {
  /**
   * selectName returns 0 for quick_sales and -1 for any other name, which the when branches below
   * rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("quick_sales")

  private val listOfQuickSaleAdapter: JsonAdapter<List<QuickSale>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickSale::class.java), emptySet(),
      "quickSales")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuickSaleRequest").append(')') }

  override fun fromJson(reader: JsonReader): QuickSaleRequest {
    var quickSales: List<QuickSale>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws at once, and a repeated quick_sales key simply overwrites the
            // earlier list.
            quickSales = listOfQuickSaleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("quickSales", "quick_sales", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is only detected here, after the whole object has been consumed.
    return QuickSaleRequest(
        quickSales = quickSales ?: throw Util.missingProperty("quickSales", "quick_sales", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: QuickSaleRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quick_sales")
    listOfQuickSaleAdapter.toJson(writer, value_.quickSales)
    writer.endObject()
  }
}
