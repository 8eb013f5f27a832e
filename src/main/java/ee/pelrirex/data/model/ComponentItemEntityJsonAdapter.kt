/*
 * Converts ComponentItemEntity to and from JSON. fromJson matches keys in any order against a
 * fixed name table, keeps each value in a local, and records in a bitmask which keys were seen. If
 * all nine were seen, it calls the primary constructor. Otherwise it calls Kotlin's synthetic
 * default-argument constructor, which is found by reflection and cached, so that missing keys take
 * the class's declared defaults. toJson writes all nine keys in a fixed order.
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
 * Moshi-generated adapter for [ComponentItemEntity].
 */
class ComponentItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ComponentItemEntity>() {
    /**
     * selectName returns a position in this table, so the when branches and mask bits in fromJson
     * follow this order; moving a name means renumbering both.
     */
    private val options = JsonReader.Options.of(
        "id",
        "name",
        "component_id",
        "component_type",
        "product_id",
        "item_condition",
        "amount",
        "serials",
        "ready_for_sale"
    )

    /**
     * id and ready_for_sale use non-nullable adapters, and fromJson rejects an explicit JSON null
     * for either with an exception.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "componentId")
    /**
     * A parameterized type is built so the lookup is for List<String> rather than the erased raw
     * List.
     */
    private val nullableListOfStringAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "serials"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "readyForSale")

    @Volatile
    private var constructorRef: Constructor<ComponentItemEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ComponentItemEntity)"

    override fun fromJson(reader: JsonReader): ComponentItemEntity {
        var id: Int? = 0
        var name: String? = null
        var componentId: Int? = 0
        var componentType: String? = null
        var productId: Int? = 0
        var itemCondition: String? = null
        var amount: Int? = 0
        var serials: List<String>? = null
        var readyForSale: Boolean? = false

        // Starts with all bits set, and reading key i clears bit i. A bit still set among the low
        // nine therefore means that key was absent and its declared default is wanted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their value, so extra JSON fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val v = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    id = v
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    // An explicit null still clears the bit, so "component_id": null gives
                    // componentId = null, not the default 0.
                    componentId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    componentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    itemCondition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    serials = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    readyForSale = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readyForSale", "ready_for_sale", reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()

        // -512 is -1 with bits 0 to 8 cleared, so every key came from JSON. The !! on id and
        // readyForSale cannot fail here because their branches only assign non-null values.
        if (mask0 == -512) {
            return ComponentItemEntity(
                id = id!!,
                name = name,
                componentId = componentId,
                componentType = componentType,
                productId = productId,
                itemCondition = itemCondition,
                amount = amount,
                serials = serials,
                readyForSale = readyForSale!!
            )
        }

        // The synthetic constructor takes the nine values plus the mask and a marker. For JSON
        // holding only id and name, the mask is -4, and the constructor gives componentId,
        // productId and amount 0, and the rest null or false.
        val ctor = constructorRef ?: ComponentItemEntity::class.java.getDeclaredConstructor(
            Int::class.java,
            String::class.java,
            Integer::class.java,
            String::class.java,
            Integer::class.java,
            String::class.java,
            Integer::class.java,
            List::class.java,
            Boolean::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        return ctor.newInstance(
            id,
            name,
            componentId,
            componentType,
            productId,
            itemCondition,
            amount,
            serials,
            readyForSale,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ComponentItemEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("component_id")
        nullableIntAdapter.toJson(writer, value_.componentId)
        writer.name("component_type")
        nullableStringAdapter.toJson(writer, value_.componentType)
        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value_.productId)
        writer.name("item_condition")
        nullableStringAdapter.toJson(writer, value_.itemCondition)
        writer.name("amount")
        nullableIntAdapter.toJson(writer, value_.amount)
        writer.name("serials")
        nullableListOfStringAdapter.toJson(writer, value_.serials)
        writer.name("ready_for_sale")
        booleanAdapter.toJson(writer, value_.readyForSale)
        writer.endObject()
    }
}
