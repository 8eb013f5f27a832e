/*
 * Converts SalesOrderEntity to and from JSON with Moshi. fromJson reads an object key by key and
 * hands each value to a delegate adapter for its type. It also records in a bitmask which of the
 * seven properties were present. If all of them were, it calls the ordinary constructor; otherwise
 * it calls Kotlin's defaults constructor through reflection, so missing properties get their
 * declared defaults. toJson writes all seven properties in a fixed order, under the same keys that
 * fromJson accepts.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesOrderEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesOrderEntity>() {
    /**
     * Defaults constructor, looked up by reflection on the first read that lacks a property and
     * reused afterwards; Volatile makes a stored value visible to other threads.
     */
    @field:Volatile
    private var constructorRef: Constructor<SalesOrderEntity>? = null
    /**
     * The key order fixes the indices that selectName returns in fromJson, so index 5 is
     * totalUpfront. The last two keys are the Kotlin property names, because those properties
     * carry no Json annotation.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "created_at", "updated_at", "sales_order_items",
            "system_for_upselling_id", "totalUpfront", "isComplete")

    /**
     * Shared by id and systemForUpsellingId; the boxed Integer type lets a JSON null come back as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "createdAt")

    private val nullableListOfSalesOrderItemDataAdapter:
            JsonAdapter<List<SalesOrderItemData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SalesOrderItemData::class.java),
            emptySet(), "salesOrderItems")

    /**
     * Uses the primitive long type, so a JSON null yields null here and fromJson rejects it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "totalUpfront")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isComplete")

    /**
     * The capacity of 38 is exactly the length of the string built.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("SalesOrderEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesOrderEntity {
        var id: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var salesOrderItems: List<SalesOrderItemData>? = null
        var systemForUpsellingId: Int? = null
        // These start values matter only on the ordinary-constructor path; when totalUpfront is
        // absent its mask bit stays set and the constructor's default is used instead.
        var totalUpfront: Long? = 0L
        var isComplete: Boolean? = false
        // Starts with all 32 bits set. Each property that is read clears its own bit, from id at
        // bit 0 to isComplete at bit 6, so a bit that is still set marks a property absent from
        // the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    salesOrderItems = nullableListOfSalesOrderItemDataAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    systemForUpsellingId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    totalUpfront = longAdapter.fromJson(reader)
                    // A JSON null for this non-null property fails the whole read with an
                    // exception naming the property and the reader path, instead of falling back
                    // to the default.
                    if (totalUpfront == null) {
                        throw Util.unexpectedNull("totalUpfront", "totalUpfront", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    isComplete = booleanAdapter.fromJson(reader)
                    if (isComplete == null) {
                        throw Util.unexpectedNull("isComplete", "isComplete", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key and its whole value, including any nested object or
                    // array, so reading resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with the low seven bits cleared, meaning all seven keys were seen. For
        // example, JSON holding only id and isComplete leaves mask at 0xffffffbe and takes the
        // reflective branch.
        if (mask == 0xffffff80.toInt()) {
            // Every property was read, call the canonical constructor
            //noinspection UnnecessaryLocalVariable
            val localTotalUpfront = totalUpfront!!
            //noinspection UnnecessaryLocalVariable
            val localIsComplete = isComplete!!
            // Reached only when every bit is clear, so totalUpfront and isComplete were both read
            // and null-checked, and the non-null assertions before this call hold.
            return SalesOrderEntity(
                id = id,
                createdAt = createdAt,
                updatedAt = updatedAt,
                salesOrderItems = salesOrderItems,
                systemForUpsellingId = systemForUpsellingId,
                totalUpfront = localTotalUpfront,
                isComplete = localIsComplete
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor then
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            SalesOrderEntity::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stores the constructor so later reads skip getDeclaredConstructor. Its
                // parameters are the seven property types followed by an int mask and the marker
                // type, matching Kotlin's defaults constructor.
                this.constructorRef = it
            }
            // Kotlin's defaults constructor uses the declared default for each parameter whose
            // mask bit is set, so the locals holding placeholders for missing properties are
            // ignored; the final null fills the marker parameter.
            return localConstructor.newInstance(
                id,
                createdAt,
                updatedAt,
                salesOrderItems,
                systemForUpsellingId,
                totalUpfront,
                isComplete,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SalesOrderEntity?) {
        // Accepts non-null values only; callers that need null handling must wrap the adapter with
        // nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("sales_order_items")
        nullableListOfSalesOrderItemDataAdapter.toJson(writer, value_.salesOrderItems)
        writer.name("system_for_upselling_id")
        nullableIntAdapter.toJson(writer, value_.systemForUpsellingId)
        // Written under the Kotlin property name, which is the same key fromJson reads, so the
        // output reads back through this adapter.
        writer.name("totalUpfront")
        longAdapter.toJson(writer, value_.totalUpfront)
        writer.name("isComplete")
        booleanAdapter.toJson(writer, value_.isComplete)
        writer.endObject()
    }
}
