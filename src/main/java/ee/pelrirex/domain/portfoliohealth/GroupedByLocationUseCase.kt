/*
 * Contract for listing customers' remote ids grouped under their location areas.
 */
package ee.pelrirex.domain.portfoliohealth

import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.RemoteCustomerId

interface GroupedByLocationUseCase {
    suspend fun getFollowUpsGroupedByLocation(): List<Pair<LocationArea, List<RemoteCustomerId>>>
}
