/*
 * Request body: a JSON object whose required "quick_sales" array holds QuickSale items.
 */
package ee.pelrirex.data.model.quicksale

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuickSaleRequest(
  @Json(name = "quick_sales") val quickSales: List<QuickSale>
)
