/*
 * Converts SalesOrderItemData to and from JSON with Moshi. fromJson reads the three keys through
 * delegate adapters and clears one mask bit for each key it finds. When all three are present it
 * calls the ordinary constructor; otherwise it reflectively calls Kotlin's defaults constructor,
 * so absent keys take the declared defaults. toJson writes the three keys back in the same order.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesOrderItemDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesOrderItemData>() {
    /**
     * Caches the reflectively found defaults constructor across reads.
     */
    @field:Volatile
    private var constructorRef: Constructor<SalesOrderItemData>? = null
    private val options: JsonReader.Options =
        JsonReader.Options.of("sales_product_id", "sales_price_id", "amount")

    /**
     * Serves both salesProductId and salesPriceId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "salesProductId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "amount")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SalesOrderItemData").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesOrderItemData {
        // A null here is only a placeholder. If the key is absent, its bit stays set and the
        // declared default of 0 applies; an explicit JSON null clears the bit and keeps null.
        var salesProductId: Int? = null
        var salesPriceId: Int? = null
        var amount: Int? = 0
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salesProductId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    salesPriceId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    amount = intAdapter.fromJson(reader)
                    if (amount == null) {
                        // A JSON null amount fails the read instead of becoming 0.
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared. For example, JSON with only amount
        // leaves mask at 0xfffffffb, so both ids fall back to 0.
        if (mask == 0xfffffff8.toInt()) {
            // Every property was read, call the canonical constructor
            //noinspection UnnecessaryLocalVariable
            val localAmount = amount!!
            return SalesOrderItemData(
                salesProductId,
                salesPriceId,
                localAmount
                )
        } else {
            // Reflectively invoke the synthetic defaults constructor then
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            SalesOrderItemData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Parameters whose mask bit is set get their declared default, so the null
            // placeholders for absent ids become 0; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                salesProductId,
                salesPriceId,
                amount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SalesOrderItemData?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("sales_product_id")
        nullableIntAdapter.toJson(writer, value_.salesProductId)
        writer.name("sales_price_id")
        nullableIntAdapter.toJson(writer, value_.salesPriceId)
        writer.name("amount")
        // amount is a primitive int, so it is always written as a number and never as null.
        intAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }
}
