/*
 * Converts QuickSalesHandoverDetails to and from a JSON object with the keys installation_fundi_id
 * and handover_origin. fromJson tracks which of the two keys appeared in a bitmask. When both
 * appeared it calls the primary constructor; otherwise it calls a reflectively cached constructor
 * that applies the null defaults to the missing fields. toJson always writes both keys.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSalesHandoverDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuickSalesHandoverDetails>() {

    /**
     * The indices of these names are the branch numbers in fromJson's when.
     */
    private val options = JsonReader.Options.of(
        "installation_fundi_id",
        "handover_origin"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "installationFundiId"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "handoverOrigin"
    )

    /**
     * Holds the reflective constructor so that getDeclaredConstructor runs only until a lookup has
     * been stored.
     */
    @Volatile
    private var constructorRef: Constructor<QuickSalesHandoverDetails>? = null

    override fun toString(): String {
        // 47 is the exact length of the appended text.
        return StringBuilder(47).append("GeneratedJsonAdapter(QuickSalesHandoverDetails)").toString()
    }

    override fun fromJson(reader: JsonReader): QuickSalesHandoverDetails? {
        reader.beginObject()
        var installationFundiId: Int? = null
        var handoverOrigin: String? = null
        // Bit 0 stands for installationFundiId and bit 1 for handoverOrigin; a set bit means the
        // key was absent.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    installationFundiId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0b01.inv()
                }
                1 -> {
                    handoverOrigin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b10.inv()
                }
            }
        }

        reader.endObject()

        // -4 is ~0b11, meaning both keys were read. With only "handover_origin" present, the mask
        // is -1 & ~2 = -3, so the else branch runs and installationFundiId takes its default of
        // null.
        return if (mask0 == -4) {
            QuickSalesHandoverDetails(
                installationFundiId = installationFundiId,
                handoverOrigin = handoverOrigin
            )
        } else {
            // This lookup depends on the constructor's parameter order (Int, String), then the
            // mask and the marker, and it fails at run time if the data class changes shape.
            val constructor = constructorRef ?: QuickSalesHandoverDetails::class.java
                .getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }

            constructor.newInstance(
                installationFundiId,
                handoverOrigin,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuickSalesHandoverDetails?) {
        // A null value is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("installation_fundi_id")
        nullableIntAdapter.toJson(writer, value_.installationFundiId)
        writer.name("handover_origin")
        nullableStringAdapter.toJson(writer, value_.handoverOrigin)
        writer.endObject()
    }
}
