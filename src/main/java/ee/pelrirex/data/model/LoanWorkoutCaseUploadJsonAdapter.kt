/*
 * Reads and writes LoanWorkoutCaseUpload as a JSON object with a single required called_at string.
 * fromJson skips unknown keys and fails on a null or absent called_at. It then calls the
 * constructor directly, since the class has no defaults to fill.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ConstructorParameterNaming", "UNCHECKED_CAST", "MagicNumber", "LongParameterList", "LongMethod", "CyclomaticComplexMethod")
public class LoanWorkoutCaseUploadJsonAdapter(moshi: Moshi) : JsonAdapter<LoanWorkoutCaseUpload>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "called_at"
    )

    /**
     * Non-null String adapter; fromJson treats a null result as an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "calledAt")

    override fun toString(): String = "GeneratedJsonAdapter(" + "LoanWorkoutCaseUpload" + ")"

    override fun fromJson(reader: JsonReader): LoanWorkoutCaseUpload {
        var calledAtVal: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for called_at throws unexpectedNull at once; if the key repeats, the
                // last occurrence wins.
                0 -> calledAtVal = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("calledAt", "called_at", reader)
            }
        }
        reader.endObject()
        // Once the object ends, a key that never appeared throws missingProperty instead of
        // building an upload with a null value.
        return LoanWorkoutCaseUpload(
            calledAt = calledAtVal ?: throw Util.missingProperty("calledAt", "called_at", reader)
        )
    }

    /**
     * Always writes called_at; passing a null upload throws, so nullable callers need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LoanWorkoutCaseUpload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("called_at")
        stringAdapter.toJson(writer, value_.calledAt)
        writer.endObject()
    }
}
