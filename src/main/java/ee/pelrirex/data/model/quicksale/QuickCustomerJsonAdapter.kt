/*
 * Converts QuickCustomer, with its nested phone list and location, to and from JSON through Moshi,
 * using adapters resolved once at construction. fromJson records in a bitmask which of the five
 * keys appeared. It then picks the direct constructor or a reflective defaults constructor. toJson
 * writes all five keys in the order listed in options.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickCustomerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickCustomer>() {
    /**
     * Position in this list is both the selectName result handled in fromJson and the mask bit
     * cleared, from name at bit 0 to lead_source_category_id at bit 4, so reordering it shifts
     * both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "phone_numbers",
        "location",
        "gender",
        "lead_source_category_id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name",
        )

    /**
     * Types.newParameterizedType builds List<QuickPhoneNumber>, so Moshi returns a list adapter
     * that reads each element with the QuickPhoneNumber adapter.
     */
    private val nullableListOfQuickPhoneNumberAdapter: JsonAdapter<List<QuickPhoneNumber>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuickPhoneNumber::class.java),
            emptySet(),
            "phoneNumbers",
        )

    private val nullableQuickCustomerLocationAdapter: JsonAdapter<QuickCustomerLocation?> =
        moshi.adapter(
            QuickCustomerLocation::class.java,
            emptySet(),
            "location",
        )

    /**
     * javaObjectType requests boxed Integer so JSON null reads as null; shared by gender and
     * lead_source_category_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "gender",
        )

    /**
     * Filled by the first object missing a key, then reused; volatile for cross-thread visibility.
     */
    @Volatile
    private var constructorRef: Constructor<QuickCustomer>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("QuickCustomer").append(')')
    }

    override fun fromJson(reader: JsonReader): QuickCustomer {
        // All bits are set at the start, and each key read clears its bit. Example: JSON with only
        // name and gender gives -1 and ~1 = -2, then -2 and ~8 = -10.
        var nanos_mask = -1
        var nanos_result0: String? = null
        var nanos_result1: List<QuickPhoneNumber>? = null
        var nanos_result2: QuickCustomerLocation? = null
        var nanos_result3: Int? = null
        var nanos_result4: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their values instead of
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nanos_result0 = nullableStringAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 1.inv()
                }
                1 -> {
                    nanos_result1 = nullableListOfQuickPhoneNumberAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 2.inv()
                }
                2 -> {
                    nanos_result2 = nullableQuickCustomerLocationAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 4.inv()
                }
                3 -> {
                    nanos_result3 = nullableIntAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 8.inv()
                }
                4 -> {
                    nanos_result4 = nullableIntAdapter.fromJson(reader)
                    nanos_mask = nanos_mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -32, the five low bits cleared, which happens only when all five keys were
        // read; a JSON null counts as read.
        @Suppress("UNCHECKED_CAST")
        if (nanos_mask == 0xffffffe0.toInt()) {
            return QuickCustomer(
                name = nanos_result0 as String?,
                phoneNumbers = nanos_result1 as List<QuickPhoneNumber>?,
                location = nanos_result2 as QuickCustomerLocation?,
                gender = (nanos_result3 as Int?),
                leadSourceId = (nanos_result4 as Int?),
            )
        } else {
            // Some fields were absent: the synthetic defaults constructor fills them in
            val localConstructor = this.constructorRef ?: QuickCustomer::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                QuickCustomerLocation::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // Arguments follow the lookup signature: five fields, the mask, then null for the
            // marker. In the -10 example bits 1, 2 and 4 stay set, so phoneNumbers, location and
            // leadSourceId take their defaults.
            val result = localConstructor.newInstance(
                nanos_result0,
                nanos_result1,
                nanos_result2,
                nanos_result3,
                nanos_result4,
                nanos_mask,
                null,
            )
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuickCustomer?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        // Every key is written even for null values; whether a null actually appears depends on
        // the writer's serializeNulls setting.
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("phone_numbers"); nullableListOfQuickPhoneNumberAdapter.toJson(writer, value_.phoneNumbers)
        writer.name("location"); nullableQuickCustomerLocationAdapter.toJson(writer, value_.location)
        writer.name("gender"); nullableIntAdapter.toJson(writer, value_.gender)
        writer.name("lead_source_category_id"); nullableIntAdapter.toJson(writer, value_.leadSourceId)
        writer.endObject()
    }
}
