/*
 * Converts between JSON objects with snake_case keys and SurveyAnswerData, mapping five keys to
 * its constructor parameters. fromJson reads keys in any order into local variables. A bit mask
 * records which of the two optional case IDs appeared. The object is then built through the normal
 * constructor, or, when a case ID was absent, through the reflective defaults constructor cached
 * in constructorRef. toJson writes all five keys in a fixed order. Required fields throw both on
 * an explicit null and when absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SurveyAnswerDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SurveyAnswerData>() {
    /**
     * The index order here is what selectName returns, so the when branches 0 to 4 in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("survey_template_id",
            "answer_json", "customer_id", "sales_case_id", "loan_workout_case_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "surveyTemplateId")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "answerJson")

    /**
     * Used for both case IDs, which accept JSON null and may be absent; intAdapter serves the
     * required IDs.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "salesCaseId")

    /**
     * Holds the defaults constructor found by reflection, so the lookup happens only on the first
     * partial object. Concurrent first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SurveyAnswerData>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SurveyAnswerData").append(')')
    }

    override fun fromJson(reader: JsonReader): SurveyAnswerData {
        var surveyTemplateId: Int? = null
        var answerJson: Map<String, String>? = null
        var customerId: Int? = null
        var salesCaseId: Int? = null
        var loanWorkoutCaseId: Int? = null
        // All bits start set, which treats every parameter as defaulted. Bits 3 and 4 (0x8 and
        // 0x10) belong to the fourth and fifth parameters and are cleared when their keys are
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with null fails here at once, while an absent key fails only
                    // after the object ends. A repeated key keeps its last value.
                    surveyTemplateId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("surveyTemplateId", "survey_template_id", reader)
                }
                1 -> {
                    answerJson = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerJson", "answer_json", reader)
                }
                2 -> {
                    customerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customer_id", reader)
                }
                3 -> {
                    // An explicit null is kept and still clears the bit, so null overrides the
                    // default rather than falling back to it.
                    salesCaseId = nullableIntAdapter.fromJson(reader)
                    // Clears the default bit of salesCaseId
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    loanWorkoutCaseId = nullableIntAdapter.fromJson(reader)
                    // Clears the default bit of loanWorkoutCaseId
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE7 is -1 with bits 3 and 4 cleared, so it matches only when both case keys were
        // read. For example, seeing only sales_case_id leaves 0xFFFFFFF7 and takes the reflective
        // branch.
        if (mask0 == 0xFFFFFFE7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SurveyAnswerData(
                surveyTemplateId = surveyTemplateId ?: throw Util.missingProperty("surveyTemplateId", "survey_template_id", reader),
                answerJson = answerJson ?: throw Util.missingProperty("answerJson", "answer_json", reader),
                customerId = customerId ?: throw Util.missingProperty("customerId", "customer_id",
                        reader),
                salesCaseId = salesCaseId,
                loanWorkoutCaseId = loanWorkoutCaseId
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST", "RedundantSuppression")
            val localConstructor: Constructor<SurveyAnswerData> =
                constructorRef ?: SurveyAnswerData::class.java.getDeclaredConstructor(
                    Int::class.java,
                    Map::class.java,
                    Int::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The mask tells the synthetic constructor which parameters to replace with their
            // declared defaults. The trailing null fills the marker slot that sets this
            // constructor's signature apart.
            return localConstructor.newInstance(
                surveyTemplateId ?: throw Util.missingProperty("surveyTemplateId", "survey_template_id", reader),
                answerJson ?: throw Util.missingProperty("answerJson", "answer_json", reader),
                customerId ?: throw Util.missingProperty("customerId", "customer_id", reader),
                salesCaseId,
                loanWorkoutCaseId,
                mask0,
                /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * Keys match the names in options, so output from here parses back through fromJson. A null
     * object is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SurveyAnswerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("survey_template_id")
        intAdapter.toJson(writer, value_.surveyTemplateId)
        writer.name("answer_json")
        mapOfStringStringAdapter.toJson(writer, value_.answerJson)
        writer.name("customer_id")
        intAdapter.toJson(writer, value_.customerId)
        writer.name("sales_case_id")
        nullableIntAdapter.toJson(writer, value_.salesCaseId)
        writer.name("loan_workout_case_id")
        nullableIntAdapter.toJson(writer, value_.loanWorkoutCaseId)
        writer.endObject()
    }
}
