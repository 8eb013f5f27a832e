/*
 * Reads and writes QuickPhoneNumber as a JSON object keyed phone_number, owner_category_id and
 * owner_category_description. The two string fields share one nullable adapter, and the id uses a
 * boxed Int adapter so JSON null maps to null. fromJson tracks which keys appeared in a bit mask.
 * It uses the primary constructor only when all three came in, and otherwise a reflective defaults
 * constructor kept in constructorRef.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickPhoneNumberJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickPhoneNumber>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "phone_number",
            "owner_category_id",
            "owner_category_description",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "ownerCategoryId")

    @Volatile
    private var constructorRef: Constructor<QuickPhoneNumber>? = null

    /**
     * 38 = 21 characters of "GeneratedJsonAdapter(" + 16 of "QuickPhoneNumber" + 1 for ')'.
     */
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("QuickPhoneNumber").append(')')
        }

    override fun fromJson(reader: JsonReader): QuickPhoneNumber {
        var phoneNumber: String? = null
        var ownerCategoryId: Int? = null
        var ownerCategoryDescription: String? = null
        // Bit 1 is phoneNumber, bit 2 is ownerCategoryId and bit 4 is ownerCategoryDescription; a
        // read clears the bit even when the value is JSON null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ownerCategoryId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    ownerCategoryDescription = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // Unknown keys are ignored: the name is not consumed by selectName, so it is
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"owner_category_id":5} the mask is 0xfffffffd, not 0xfffffff8, so the reflective
        // path runs and the two absent string fields get their declared null defaults.
        return if (mask == 0xfffffff8.toInt()) {
            QuickPhoneNumber(
                phoneNumber = phoneNumber,
                ownerCategoryId = ownerCategoryId,
                ownerCategoryDescription = ownerCategoryDescription,
            )
        } else {
            // The parameter types follow the property order, then the mask Int and the
            // default-constructor marker; newInstance below must pass arguments in the same order.
            val localConstructor: Constructor<QuickPhoneNumber> =
                constructorRef ?:
                    QuickPhoneNumber::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            Int::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            localConstructor.newInstance(
                phoneNumber,
                ownerCategoryId,
                ownerCategoryDescription,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuickPhoneNumber?) {
        // A null value throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, including those holding null.
        writer.beginObject()
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value.phoneNumber)

        writer.name("owner_category_id")
        nullableIntAdapter.toJson(writer, value.ownerCategoryId)

        writer.name("owner_category_description")
        nullableStringAdapter.toJson(writer, value.ownerCategoryDescription)

        writer.endObject()
    }
}
