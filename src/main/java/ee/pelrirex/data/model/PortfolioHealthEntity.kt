/*
 * Holds one portfolio health record that Moshi reads from JSON and writes back to it. Every
 * property is nullable and mutable, and the numeric ones fall back to zero when their key is
 * absent.
 */
package ee.pelrirex.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PortfolioHealthEntity constructor(
    @Json(name ="level")
    var level:String?=null,
    @Json(name ="team_level")
    var teamLevel:String?=null,
    @Json(name ="customers_to_next_level")
    var customersToNextLevel:Int?=0,
    @Json(name ="updated_at")
    var updatedAt:String?=null,
    var teamUpdatedAt:String?=null,
    @Json(name ="total_customers")
    var totalCustomers:Double?=0.0,
    @Json(name ="total_quality_customers")
    var totalQualityCustomers:Double?=0.0,
    @Json(name ="total_non_quality_customers")
    var totalNonQualityCustomers:Double?=0.0,
    @Json(name ="percentage_inactivity_rate")
    var percentageInactivityRate:Double?=0.0,
    @Json(name ="percentage_quality_customers")
    var percentageQualityCustomers:Double?=0.0
)
