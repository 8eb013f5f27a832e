/*
 * Moshi adapter that maps SalesCatalogResponse to a JSON object whose only known key,
 * sales_product_lines, holds an array handled by a List<SalesProductLineEntity> adapter built from
 * the Moshi instance passed in. Reading loops over the object's names, keeps the list and skips
 * the rest, then requires the list to be present. Writing emits that one key each time.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesCatalogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SalesCatalogResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sales_product_lines")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for the
   * entities rather than for a raw List.
   */
  private val listOfSalesProductLineEntityAdapter: JsonAdapter<List<SalesProductLineEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SalesProductLineEntity::class.java),
      emptySet(), "salesProductLines")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SalesCatalogResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SalesCatalogResponse {
    var salesProductLines: List<SalesProductLineEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> salesProductLines =
            listOfSalesProductLineEntityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("salesProductLines", "sales_product_lines", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input fails here with missingProperty, while an explicit JSON null has
    // already failed with unexpectedNull.
    return SalesCatalogResponse(
      salesProductLines = salesProductLines ?: throw Util.missingProperty("salesProductLines",
          "sales_product_lines", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SalesCatalogResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sales_product_lines")
    listOfSalesProductLineEntityAdapter.toJson(writer, value_.salesProductLines)
    writer.endObject()
  }
}
