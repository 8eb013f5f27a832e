/*
 * Moshi adapter that reads and writes a SalesCaseRequest as a JSON object with one required key,
 * sales_case, whose value goes through the SalesCaseEntity adapter taken from the given Moshi
 * instance. Other keys are skipped, and reading fails if sales_case is missing or null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesCaseRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SalesCaseRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sales_case")

  private val salesCaseEntityAdapter: JsonAdapter<SalesCaseEntity> =
      moshi.adapter(SalesCaseEntity::class.java, emptySet(), "salesCase")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SalesCaseRequest").append(')') }

  public override fun fromJson(reader: JsonReader): SalesCaseRequest {
    var salesCase: SalesCaseEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the name's index in options, so 0 means sales_case, and any other
      // result, such as -1 for a name not in options, leads to skipping.
      when (reader.selectName(options)) {
        0 -> salesCase = salesCaseEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "salesCase", "sales_case", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SalesCaseRequest(
      salesCase = salesCase ?: throw Util.missingProperty("salesCase", "sales_case", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SalesCaseRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sales_case")
    salesCaseEntityAdapter.toJson(writer, value_.salesCase)
    writer.endObject()
  }
}
