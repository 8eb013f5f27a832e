/*
 * Reads and writes QuickSale as a JSON object with a single sales_case key, delegating the nested
 * value to the QuickSalesCase adapter from moshi. One mask bit records whether the key appeared.
 * The result comes from the direct constructor or from a reflective defaults constructor cached in
 * constructorRef.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickSaleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuickSale>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sales_case")

    private val nullableQuickSalesCaseAdapter: JsonAdapter<QuickSalesCase?> =
        moshi.adapter(QuickSalesCase::class.java, emptySet(), "salesCase")

    @Volatile
    private var constructorRef: Constructor<QuickSale>? = null

    /**
     * 31 = 21 characters of "GeneratedJsonAdapter(" + 9 of "QuickSale" + 1.
     */
    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("QuickSale").append(')')
        }

    override fun fromJson(reader: JsonReader): QuickSale {
        var salesCase: ee.pelrirex.data.model.quicksale.QuickSalesCase? = null
        // Only bit 1 is used, cleared once sales_case is read, even when its value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    salesCase = nullableQuickSalesCaseAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffffe means sales_case was present; for {} the mask stays -1 and the default comes
        // from the constructor.
        return if (mask == 0xfffffffe.toInt()) {
            QuickSale(salesCase)
        } else {
            // Parameters are the case, the mask Int and the marker, in the order newInstance
            // passes them.
            val localConstructor: Constructor<QuickSale> =
                constructorRef ?:
                    QuickSale::class.java
                        .getDeclaredConstructor(
                            ee.pelrirex.data.model.quicksale.QuickSalesCase::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
            localConstructor.newInstance(
                salesCase,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: QuickSale?) {
        // Null input throws; use nullSafe for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales_case")
        nullableQuickSalesCaseAdapter.toJson(writer, value.salesCase)

        writer.endObject()
    }
}
