/*
 * Groups a customer with a location name and the local sales case id for one lead.
 */
package ee.pelrirex.domain.myleads

import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.LocalSalesCaseId

data class LeadData(
    val customer: Customer,
    val locationName: String,
    val localSalesCaseId: LocalSalesCaseId
)
