/*
 * Reads and writes SalesProductArticleEntity as a JSON object with the keys amount and
 * sales_article. It hands the nested article to Moshi's adapter for SalesArticleEntity. fromJson
 * starts from 0 and null, the same values the data class declares as defaults. It therefore always
 * calls the plain constructor and needs no presence mask.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SalesProductArticleEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SalesProductArticleEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "sales_article")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amount")

    private val nullableSalesArticleEntityAdapter: JsonAdapter<SalesArticleEntity?> = moshi.adapter(SalesArticleEntity::class.java, emptySet(), "salesArticle")

    override fun toString(): String = "GeneratedJsonAdapter(SalesProductArticleEntity)"

    /**
     * A JSON null for amount throws via Util.unexpectedNull, while sales_article may be null.
     * Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): SalesProductArticleEntity {
        var amount: Int = 0
        var salesArticle: SalesArticleEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
                1 -> salesArticle = nullableSalesArticleEntityAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesProductArticleEntity(
            amount = amount,
            salesArticle = salesArticle,
        )
    }

    /**
     * Always writes both keys in the order the options list gives them; a null value_ throws, so
     * nullable use requires nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SalesProductArticleEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("sales_article")
        nullableSalesArticleEntityAdapter.toJson(writer, value_.salesArticle)
        writer.endObject()
    }
}
