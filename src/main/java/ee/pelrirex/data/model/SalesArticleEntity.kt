/*
 * Holds a sales article and the ids of products fulfilling it; each property defaults, so keys may
 * be absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesArticleEntity(
    @Json(name = "id")
    var id: Int = 0,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "fulfilled_by_product_ids")
    var fulfilledByProductsIds: List<Int>? = null,
)
