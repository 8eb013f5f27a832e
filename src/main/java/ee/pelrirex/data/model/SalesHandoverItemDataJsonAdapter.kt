/*
 * Converts SalesHandoverItemData to and from JSON with Moshi. Writing names all seven keys and
 * delegates to one Int? adapter and one String? adapter. Reading stores each recognised key's
 * value and clears that key's bit in a mask. A complete object goes through the plain constructor.
 * A partial one goes through a cached default-argument constructor, so missing properties keep
 * their declared defaults.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto-generated JSON adapter for SalesHandoverItemData.
 *
 * This adapter handles serialization/deserialization of SalesHandoverItemData.
 */
class SalesHandoverItemDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesHandoverItemData>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sales_article_id",
            "product_id",
            "sales_product_id",
            "serial",
            "amount",
            "item_condition",
            "presentationId"
        )

    /**
     * Serves all four Int? properties: sales_article_id, product_id, sales_product_id and amount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "salesArticleId")

    /**
     * Serves serial, item_condition and presentationId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "serialNumber")

    /**
     * Reflective default-argument constructor, looked up on the first partial object and reused
     * afterwards; volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<SalesHandoverItemData>? = null

    /**
     * Capacity 43 equals the length of GeneratedJsonAdapter(SalesHandoverItemData): 21 for the
     * prefix, 21 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SalesHandoverItemData").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesHandoverItemData = buildAdapter(reader)

    override fun toJson(writer: JsonWriter, value: SalesHandoverItemData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales_article_id")
        nullableIntAdapter.toJson(writer, value.salesArticleId)

        writer.name("product_id")
        nullableIntAdapter.toJson(writer, value.productId)

        writer.name("sales_product_id")
        nullableIntAdapter.toJson(writer, value.salesProductId)

        writer.name("serial")
        nullableStringAdapter.toJson(writer, value.serialNumber)

        writer.name("amount")
        nullableIntAdapter.toJson(writer, value.amount)

        writer.name("item_condition")
        nullableStringAdapter.toJson(writer, value.itemCondition)

        writer.name("presentationId")
        nullableStringAdapter.toJson(writer, value.presentationId)

        writer.endObject()
    }

    private fun buildAdapter(reader: JsonReader): SalesHandoverItemData {
        reader.beginObject()

        // Locals start as null even where the class defaults differ; an absent key is resolved
        // later through the mask, not through these initial values.
        var salesArticleId: Int? = null
        var productId: Int? = null
        var salesProductId: Int? = null
        var serialNumber: String? = null
        var amount: Int? = null
        var itemCondition: String? = null
        var presentationId: String? = null

        // Bit n, for n from 0 to 6, stays set while key n is unread.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salesArticleId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    productId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    salesProductId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    serialNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    // An explicit "amount": null clears the bit too, so the result holds null
                    // rather than the class default of 0. Only an absent key yields 0.
                    amount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    itemCondition = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    presentationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFF80 has bits 0 to 6 clear: all seven keys appeared, so the plain constructor
        // receives every value.
        return if (mask0 == 0xFFFFFF80.toInt()) {
            SalesHandoverItemData(
                salesArticleId = salesArticleId,
                productId = productId,
                salesProductId = salesProductId,
                serialNumber = serialNumber,
                amount = amount,
                itemCondition = itemCondition,
                presentationId = presentationId
            )
        } else {
            // Example: JSON with only serial clears bit 3, leaving mask 0xFFFFFFF7. The synthetic
            // constructor then applies defaults for the other six, so salesProductId and amount
            // become 0 and the rest are null. Its signature is the seven property types plus the
            // Int mask and a DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val localConstructor = run {
                val cached = constructorRef
                cached ?: SalesHandoverItemData::class.java
                    .getDeclaredConstructor(
                        Integer::class.javaObjectType,
                        Integer::class.javaObjectType,
                        Integer::class.javaObjectType,
                        String::class.java,
                        Integer::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
            } as Constructor<SalesHandoverItemData>
            localConstructor.newInstance(
                salesArticleId,
                productId,
                salesProductId,
                serialNumber,
                amount,
                itemCondition,
                presentationId,
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }
}
