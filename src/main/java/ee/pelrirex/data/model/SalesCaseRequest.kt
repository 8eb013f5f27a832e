/*
 * Wraps one SalesCaseEntity under the JSON key "sales_case" for requests.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesCaseRequest(
    @Json(name = "sales_case")
    var salesCase : SalesCaseEntity
)
