/*
 * Holds a quantity paired with an optional sales article, read from JSON keys amount and
 * sales_article, defaulting to 0 and null.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesProductArticleEntity(
    @Json(name = "amount") var amount: Int = 0,
    @Json(name = "sales_article") var salesArticle: SalesArticleEntity? = null,
)
