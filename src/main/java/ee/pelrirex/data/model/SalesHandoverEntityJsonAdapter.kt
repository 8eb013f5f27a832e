/*
 * Converts SalesHandoverEntity to and from JSON objects with Moshi. It maps snake_case keys such
 * as outgoing_items and source_stock_id onto the entity's properties. Writing emits every property
 * under its key through delegate adapters built once from the Moshi instance. Reading walks the
 * object's keys, stores each recognised value and clears one bit per key in a mask. When all eight
 * keys were seen, the plain constructor is called; otherwise a cached reflective default-argument
 * constructor gets the mask, so absent properties take their declared defaults.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto-generated JSON adapter for SalesHandoverEntity.
 *
 * This adapter handles serialization/deserialization of SalesHandoverEntity,
 * including the `details` field (SalesHandoverDetails).
 */
class SalesHandoverEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesHandoverEntity>() {
    /**
     * Key order fixes the index selectName returns. Each index is tied to a branch in buildAdapter
     * and to the mask bit with the same number, so reordering or inserting a key means changing
     * all three together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "outgoing_items",
            "attachments",
            "created_at",
            "updated_at",
            "details",
            "source_stock_id",
            "isComplete",
        )
    /**
     * Shared by id and source_stock_id; the boxed Integer type lets a JSON null come back as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "id",
        )
    private val nullableListOfSalesHandoverItemDataAdapter:
        JsonAdapter<List<SalesHandoverItemData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SalesHandoverItemData::class.java,
            ),
            emptySet(),
            "outgoingItems",
        )
    private val nullableListOfAttachmentEntityAdapter:
        JsonAdapter<List<AttachmentEntity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AttachmentEntity::class.java,
            ),
            emptySet(),
            "attachments",
        )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "createdAt",
        )
    private val nullableSalesHandoverDetailsAdapter:
        JsonAdapter<SalesHandoverDetails?> =
        moshi.adapter(
            SalesHandoverDetails::class.java,
            emptySet(),
            "details",
        )
    /**
     * Non-null delegate: a JSON null for isComplete makes it return null, which buildAdapter turns
     * into an error.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isComplete",
        )

    @Volatile
    private var constructorRef: Constructor<SalesHandoverEntity>? = null

    /**
     * Capacity 41 is exactly the length of GeneratedJsonAdapter(SalesHandoverEntity): 21 for the
     * prefix with its parenthesis, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("SalesHandoverEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): SalesHandoverEntity =
        buildAdapter(reader)

    override fun toJson(
        writer: JsonWriter,
        value: SalesHandoverEntity?,
    ) {
        // A null entity is rejected rather than written; to emit JSON null, wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.",
            )
        }
        // Every key is named, null properties included; whether a null key appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("outgoing_items")
        nullableListOfSalesHandoverItemDataAdapter.toJson(
            writer,
            value.outgoingItems,
        )
        writer.name("attachments")
        nullableListOfAttachmentEntityAdapter.toJson(
            writer,
            value.attachments,
        )
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)
        writer.name("details")
        nullableSalesHandoverDetailsAdapter.toJson(writer, value.details)
        writer.name("source_stock_id")
        nullableIntAdapter.toJson(writer, value.sourceStockId)
        writer.name("isComplete")
        booleanAdapter.toJson(writer, value.isComplete)
        writer.endObject()
    }

    /**
     * Expects the reader to be at the start of a JSON object and consumes it through its closing
     * brace.
     */
    private fun buildAdapter(reader: JsonReader): SalesHandoverEntity {
        reader.beginObject()
        var id: Int? = null
        var outgoingItems: List<SalesHandoverItemData>? = null
        var attachments: List<AttachmentEntity>? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var details: SalesHandoverDetails? = null
        var sourceStockId: Int? = null
        var isComplete: Boolean = false
        // Starts with all bits set, and bit n is cleared when key n of options is read, so a set
        // bit among the low eight marks a property absent from the JSON. A repeated key overwrites
        // the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    outgoingItems =
                        nullableListOfSalesHandoverItemDataAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    attachments =
                        nullableListOfAttachmentEntityAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    details = nullableSalesHandoverDetailsAdapter.fromJson(
                        reader,
                    )
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    sourceStockId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    // Unlike the nullable fields, an explicit null here throws via
                    // Util.unexpectedNull instead of being stored.
                    isComplete = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isComplete",
                            "isComplete",
                            reader,
                        )
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // selectName gave -1 for a key not in options, so that name and its whole
                    // value, nested content included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 has bits 0 to 7 all clear, meaning all eight keys were present and no
        // defaults are needed.
        if (mask0 == 0xFFFFFF00.toInt()) {
            return SalesHandoverEntity(
                id = id,
                outgoingItems = outgoingItems,
                attachments = attachments,
                createdAt = createdAt,
                updatedAt = updatedAt,
                details = details,
                sourceStockId = sourceStockId,
                isComplete = isComplete,
            )
        } else {
            // Partial input: if only id and isComplete are present, bits 0 and 7 are cleared,
            // giving 0xFFFFFF7E. Bits 1 to 6 stay set, so the synthetic constructor uses declared
            // defaults for outgoingItems through sourceStockId. Its signature is the eight
            // property types plus the Int mask and a DefaultConstructorMarker, as Kotlin emits for
            // default-argument constructors.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val localConstructor = run {
                val cached = constructorRef
                cached ?: SalesHandoverEntity::class.java.getDeclaredConstructor(
                    Integer::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    SalesHandoverDetails::class.java,
                    Integer::class.javaObjectType,
                    Boolean::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            } as Constructor<SalesHandoverEntity>
            // Arguments whose mask bit is set are replaced by defaults inside the constructor; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                outgoingItems,
                attachments,
                createdAt,
                updatedAt,
                details,
                sourceStockId,
                isComplete,
                mask0,
                null, // DefaultConstructorMarker
            )
        }
    }
}
