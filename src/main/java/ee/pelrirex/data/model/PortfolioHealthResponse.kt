/*
 * Wraps the single non-null portfolio_health object of a response for Moshi parsing.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortfolioHealthResponse(
    @Json(name ="portfolio_health")
    var portfolioHealth:PortfolioHealthEntity
)
