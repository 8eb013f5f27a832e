package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wrapper that nests one sales case under "sales_case". If that key is absent or null, salesCase
 * stays null.
 */
@JsonClass(generateAdapter = true)
data class QuickSale(
  @Json(name = "sales_case") val salesCase: QuickSalesCase? = null,
)
