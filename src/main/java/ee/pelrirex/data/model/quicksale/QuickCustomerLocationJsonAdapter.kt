/*
 * Converts QuickCustomerLocation to and from a JSON object with the keys address, directions and
 * location_area_id. fromJson matches each key by its position in options and reads it through a
 * shared nullable adapter. It clears that key's bit in a mask, then builds the object with either
 * the plain constructor or a reflective constructor cached in constructorRef. toJson writes the
 * three keys in a fixed order.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickCustomerLocationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickCustomerLocation>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "address",
            "directions",
            "location_area_id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "locationAreaId")

    @Volatile
    private var constructorRef: Constructor<QuickCustomerLocation>? = null

    /**
     * A capacity of 43 is the exact length: 21 characters of "GeneratedJsonAdapter(", 21 of the
     * class name and the closing parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("QuickCustomerLocation").append(')')
        }

    override fun fromJson(reader: JsonReader): QuickCustomerLocation {
        var address: String? = null
        var directions: String? = null
        var locationAreaId: Int? = null
        // All bits start set; bits 1, 2 and 4 stand for address, directions and locationAreaId not
        // yet seen. A key given as JSON null still clears its bit, so the null is kept rather than
        // defaulted.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    directions = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    locationAreaId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 means all three low bits were cleared, so every key appeared. For
        // {"address":"x"} the mask stays 0xfffffffe and the else branch runs.
        return if (mask == 0xfffffff8.toInt()) {
            QuickCustomerLocation(
                address = address,
                directions = directions,
                locationAreaId = locationAreaId,
            )
        } else {
            // The Int slot takes the mask and the marker picks Kotlin's defaults constructor, in
            // which each still-set bit makes the class use its own default.
            val localConstructor: Constructor<QuickCustomerLocation> =
                constructorRef ?:
                    QuickCustomerLocation::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            localConstructor.newInstance(
                address,
                directions,
                locationAreaId,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuickCustomerLocation?) {
        // Null is rejected here; callers must wrap the adapter with nullSafe to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)

        writer.name("directions")
        nullableStringAdapter.toJson(writer, value.directions)

        writer.name("location_area_id")
        nullableIntAdapter.toJson(writer, value.locationAreaId)

        writer.endObject()
    }
}
