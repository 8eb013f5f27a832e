/*
 * Declares the suspending leads operations, each returning either an ErrorReason or a result; both
 * lead queries pair the lead list with a sorting mechanism.
 */
package ee.pelrirex.domain.myleads

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.RemoteCustomerId

interface MyLeadsUseCase {
    suspend fun makeLeadPassive(localCustomerId: LocalCustomerId, remoteCustomerId: RemoteCustomerId): Either<ErrorReason, Unit>
    suspend fun getLeadsWithLocation(): Either<ErrorReason, Pair<List<LeadData>, LeadsSortingMechanism>>
    suspend fun syncLeadsWithLocation(): Either<ErrorReason, Pair<List<LeadData>, LeadsSortingMechanism>>
    /**
     * Read-write, so callers can change the ordering after construction.
     */
    var sortingMechanism: LeadsSortingMechanism
}
