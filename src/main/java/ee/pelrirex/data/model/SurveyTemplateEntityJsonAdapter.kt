/*
 * Reads and writes a SurveyTemplateEntity as a JSON object with the keys id, name and
 * survey_structure_json, where the name key maps to surveyName. Reading matches each key against a
 * fixed options table and fills local variables, then builds the entity once the object ends.
 * Writing visits the three fields in that same order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SurveyTemplateEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyTemplateEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "survey_structure_json")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "surveyName")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SurveyTemplateEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): SurveyTemplateEntity {
    var id: Int? = null
    var surveyName: String? = null
    var surveyStructureJson: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for any other key, whose name and value
      // are skipped; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // id must be present and non-null: a JSON null throws here, and an absent key throws when
        // the entity is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> surveyName = nullableStringAdapter.fromJson(reader)
        2 -> surveyStructureJson = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyTemplateEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        surveyName = surveyName,
        surveyStructureJson = surveyStructureJson
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyTemplateEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.surveyName)
    writer.name("survey_structure_json")
    nullableStringAdapter.toJson(writer, value_.surveyStructureJson)
    writer.endObject()
  }
}
