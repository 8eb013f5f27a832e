/*
 * Groups a customer, an optional location area, a sales case and feature information keyed by
 * name; customer and salesCase must be assigned before they are read.
 */
package ee.pelrirex.data.model

import ee.pelrirex.domain.feature.FeatureInformation
import ee.pelrirex.domain.feature.FeatureName

class FlowDataEntity(){
    lateinit var customer: CustomerEntity
    var locationArea: LocationAreaEntity? = null
    lateinit var salesCase: SalesCaseEntity
    val informationExtras = mutableMapOf<FeatureName, FeatureInformation>()
}
