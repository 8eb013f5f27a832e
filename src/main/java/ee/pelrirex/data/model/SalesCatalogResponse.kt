/*
 * Response model that holds the catalogue's product lines, read from the sales_product_lines JSON
 * key.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesCatalogResponse(
    @Json(name = "sales_product_lines")
    var salesProductLines: List<SalesProductLineEntity>
)
