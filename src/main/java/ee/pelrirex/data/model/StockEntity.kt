/*
 * Stock data mapped to JSON by a generated Moshi adapter; all three fields have defaults, so any
 * key may be missing.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StockEntity(

  @Json(name = "id")
  var id: Int = 0,

  @Json(name = "name")
  var name: String? = null,


  @Json(name = "component_items")
  var componentItems: List<ComponentItemEntity>? = null,
)
