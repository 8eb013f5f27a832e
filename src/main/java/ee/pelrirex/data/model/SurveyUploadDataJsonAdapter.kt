/*
 * Reads and writes a SurveyUploadData as a JSON object whose single key survey_answer holds the
 * answer. The nested object is handed to the SurveyAnswerData adapter taken from Moshi.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SurveyUploadDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SurveyUploadData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("survey_answer")

  private val surveyAnswerDataAdapter: JsonAdapter<SurveyAnswerData> =
      moshi.adapter(SurveyAnswerData::class.java, emptySet(), "surveyAnswer")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SurveyUploadData").append(')') }

  override fun fromJson(reader: JsonReader): SurveyUploadData {
    var surveyAnswer: SurveyAnswerData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The answer is required: an explicit null fails here, and a missing key fails through
        // missingProperty after the object ends.
        0 -> surveyAnswer = surveyAnswerDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("surveyAnswer", "survey_answer", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyUploadData(
        surveyAnswer = surveyAnswer ?: throw Util.missingProperty("surveyAnswer", "survey_answer", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SurveyUploadData?) {
    // A null value cannot be written directly; wrapping the adapter with nullSafe() writes JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("survey_answer")
    surveyAnswerDataAdapter.toJson(writer, value_.surveyAnswer)
    writer.endObject()
  }
}
