/*
 * Converts ContractorLicenceEntity to and from a JSON object through Moshi. Reading decodes each
 * known key with a delegate adapter built once from the Moshi instance, and clears a mask bit for
 * each key seen. If every key was seen, the entity is built directly; otherwise a cached
 * reflective constructor applies defaults for the missing ones. Writing emits all three keys in a
 * fixed order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContractorLicenceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractorLicenceEntity>() {
    /**
     * Positions here must match the branches in fromJson: purpose 0, hub_id 1, coordinator 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purpose", "hub_id",
            "coordinator")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "purpose")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "hubId")

    private val nullableCoordinatorEntityAdapter: JsonAdapter<CoordinatorEntity?> =
            moshi.adapter(CoordinatorEntity::class.java, emptySet(), "coordinator")

    /**
     * Filled on first need; two threads racing may both look it up, each storing an equal
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContractorLicenceEntity>? = null

    /**
     * The capacity 45 is the exact result length: 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("ContractorLicenceEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ContractorLicenceEntity {
        var purpose: String? = null
        var hubId: Int? = null
        var coordinator: CoordinatorEntity? = null
        // Every bit starts set; a key present in the JSON clears its bit even when its value is
        // null, so an explicit null yields null, not the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    purpose = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    hubId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    coordinator = nullableCoordinatorEntityAdapter.fromJson(reader)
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
        // All three bits cleared gives -8. With hub_id absent the mask is -1 & ~1 & ~4 = -6,
        // leaving bit 2 set so the constructor uses hubId's default of 0.
        if (mask0 == -8) {
            return ContractorLicenceEntity(
                purpose = purpose,
                hubId = hubId,
                coordinator = coordinator
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<ContractorLicenceEntity>? = constructorRef
            if (localConstructor == null) {
                // Kotlin's default-argument constructor takes the values, the mask and a marker
                // argument passed as null.
                localConstructor =
                        ContractorLicenceEntity::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaObjectType, CoordinatorEntity::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor!!.newInstance(
                         /* purpose = */purpose,
                         /* hubId = */hubId,
                         /* coordinator = */coordinator,
                         /* mask = */mask0,
                         null /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContractorLicenceEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still written; whether they show depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("purpose")
        nullableStringAdapter.toJson(writer, value.purpose)
        writer.name("hub_id")
        nullableIntAdapter.toJson(writer, value.hubId)
        writer.name("coordinator")
        nullableCoordinatorEntityAdapter.toJson(writer, value.coordinator)
        writer.endObject()
    }
}
