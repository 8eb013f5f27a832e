/*
 * Moshi adapter for SalesHandoverDetails whose single key, installation_fundi_id, is read and
 * written through a nullable Int adapter. Unlike the adapters for required fields, this one treats
 * neither a null value nor a missing key as an error: both give a null installationFundiId, and
 * other keys are skipped.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SalesHandoverDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<SalesHandoverDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("installation_fundi_id")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so JSON null can be carried.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "installationFundiId")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SalesHandoverDetails").append(')') }

  public override fun fromJson(reader: JsonReader): SalesHandoverDetails {
    var installationFundiId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears more than once, each read overwrites the last, so the final
        // occurrence wins.
        0 -> installationFundiId = nullableIntAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SalesHandoverDetails(
      installationFundiId = installationFundiId,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SalesHandoverDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("installation_fundi_id")
    nullableIntAdapter.toJson(writer, value_.installationFundiId)
    writer.endObject()
  }
}
