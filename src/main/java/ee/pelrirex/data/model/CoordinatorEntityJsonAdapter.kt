/*
 * Reads and writes CoordinatorEntity as a JSON object through Moshi. Reading decodes each known
 * key with a delegate adapter and clears that key's bit in a mask, while unknown keys are skipped.
 * When all keys are present the constructor is called directly; otherwise a cached reflective
 * constructor supplies defaults for the absent ones. Writing always emits id, name and
 * phone_number in that order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoordinatorEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CoordinatorEntity>() {
    /**
     * Order fixes the indexes selectName returns: id 0, name 1, phone_number 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
            "phone_number")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullablePhoneNumberEntityAdapter: JsonAdapter<PhoneNumberEntity?> =
            moshi.adapter(PhoneNumberEntity::class.java, emptySet(), "phoneNumber")

    /**
     * Resolved lazily and kept; volatile so a constructor stored by one thread is visible to
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<CoordinatorEntity>? = null

    /**
     * 39 equals 21 + 17 + 1, the exact length of the built string.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CoordinatorEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): CoordinatorEntity {
        var id: Long? = null
        var name: String? = null
        var phoneNumber: PhoneNumberEntity? = null
        // Bits 1, 2 and 4 stand for id, name and phone_number; a bit is cleared when its key is
        // read, even with a null value, and a repeated key just overwrites the earlier value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    phoneNumber = nullablePhoneNumberEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 means all three bits cleared. If only id is absent the mask is -1 & ~2 & ~4 = -7, bit
        // 1 stays set, and id takes its default 0L.
        if (mask0 == -8) {
            return CoordinatorEntity(
                id = id,
                name = name,
                phoneNumber = phoneNumber
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<CoordinatorEntity>? = constructorRef
            if (localConstructor == null) {
                localConstructor =
                        CoordinatorEntity::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        String::class.java, PhoneNumberEntity::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The local id is null when absent, but the set mask bit makes the constructor ignore
            // it.
            return localConstructor!!.newInstance(
                         /* id = */id,
                         /* name = */name,
                         /* phoneNumber = */phoneNumber,
                         /* mask = */mask0,
                         null /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CoordinatorEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("phone_number")
        nullablePhoneNumberEntityAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
