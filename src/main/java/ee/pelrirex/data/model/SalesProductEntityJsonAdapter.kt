/*
 * Converts SalesProductEntity to and from JSON with Moshi. fromJson reads keys in any order into
 * locals and records which ones it saw in an int bitmask. If all seven keys appear, it calls the
 * primary constructor. Otherwise it calls the Kotlin defaults constructor through reflection and
 * caches that constructor in constructorRef. toJson writes every property back under the same
 * keys.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SalesProductEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SalesProductEntity>() {

    /**
     * The position of each name here is what selectName returns, so 0 is "id" and 6 is
     * "salesProductLineId". Reordering this list means renumbering the when branches and their
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "sales_prices", "sales_product_articles",
        "requires_installation", "is_collateral", "salesProductLineId",
    )
    /**
     * Both id and salesProductLineId use this one delegate.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "name")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * SalesPriceEntity items rather than raw objects.
     */
    private val nullableListOfSalesPriceEntityAdapter = moshi.adapter<List<SalesPriceEntity>?>(
        Types.newParameterizedType(List::class.java, SalesPriceEntity::class.java),
        emptySet(),
        "salesPrices",
    )
    private val nullableListOfSalesProductArticleEntityAdapter = moshi.adapter<List<SalesProductArticleEntity>?>(
        Types.newParameterizedType(List::class.java, SalesProductArticleEntity::class.java),
        emptySet(),
        "salesProductArticles",
    )
    /**
     * Both requiresInstallation and isCollateral use this delegate.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "requiresInstallation")

    @Volatile
    private var constructorRef: java.lang.reflect.Constructor<SalesProductEntity>? = null

    override fun fromJson(reader: JsonReader): SalesProductEntity {
        var idValue: Int = 0
        var nameValue: String? = null
        var salesPricesValue: List<SalesPriceEntity>? = null
        var salesArticlesValue: List<SalesProductArticleEntity>? = null
        var requiresInstallationValue: Boolean = false
        var isCollateralValue: Boolean = false
        var salesProductLineIdValue: Int = 0
        // Each cleared bit marks a field present in the JSON; set bits fall back to constructor defaults
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Any key not in options gives -1. The reader then skips that name and its value, so
            // unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // A non-null property rejects an explicit JSON null with a JsonDataException
                    // that names both the property and the key. It does not keep the default.
                    idValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x00000001.inv()
                }
                // A nullable property accepts JSON null and still clears its bit, so the explicit
                // null goes to the constructor in place of the default.
                1 -> { nameValue = nullableStringAdapter.fromJson(reader); mask = mask and 0x00000002.inv() }
                2 -> { salesPricesValue = nullableListOfSalesPriceEntityAdapter.fromJson(reader); mask = mask and 0x00000004.inv() }
                3 -> { salesArticlesValue = nullableListOfSalesProductArticleEntityAdapter.fromJson(reader); mask = mask and 0x00000008.inv() }
                4 -> {
                    requiresInstallationValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requiresInstallation", "requires_installation", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    isCollateralValue = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCollateral", "is_collateral", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    salesProductLineIdValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salesProductLineId", "salesProductLineId", reader)
                    mask = mask and 0x00000040.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -0x80 is -1 with its low seven bits cleared, which means all seven keys were read and no
        // defaults are needed.
        return if (mask == -0x00000080) {
            SalesProductEntity(
                idValue,
                nameValue,
                salesPricesValue,
                salesArticlesValue,
                requiresInstallationValue,
                isCollateralValue,
                salesProductLineIdValue,
            )
        } else {
            // The defaults constructor takes the seven properties, then the mask, then a marker.
            // For example, JSON with only id and name gives a mask of -1 & ~1 & ~2 = -4. Bits 2 to
            // 6 stay set, so the other five properties take their declared defaults.
            val ctor = constructorRef ?: SalesProductEntity::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            ctor.newInstance(
                idValue,
                nameValue,
                salesPricesValue,
                salesArticlesValue,
                requiresInstallationValue,
                isCollateralValue,
                salesProductLineIdValue,
                mask,
                null,
            )
        }
    }

    /**
     * A null value is rejected here; writing absent values needs a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SalesProductEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written on every call. Whether null members appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sales_prices"); nullableListOfSalesPriceEntityAdapter.toJson(writer, value_.salesPrices)
        writer.name("sales_product_articles"); nullableListOfSalesProductArticleEntityAdapter.toJson(writer, value_.salesProductArticles)
        writer.name("requires_installation"); booleanAdapter.toJson(writer, value_.requiresInstallation)
        writer.name("is_collateral"); booleanAdapter.toJson(writer, value_.isCollateral)
        writer.name("salesProductLineId"); intAdapter.toJson(writer, value_.salesProductLineId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SalesProductEntity)"
}
