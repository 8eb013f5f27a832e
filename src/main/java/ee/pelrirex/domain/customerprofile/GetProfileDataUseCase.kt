package ee.pelrirex.domain.customerprofile

import arrow.core.Either
import ee.pelrirex.domain.model.CustomerSalesCase
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.RemoteCustomerId

interface GetProfileDataUseCase {
    /**
     * Fetches the customer and their sales cases from the server, then reads them as stored.
     */
    suspend fun getCustomerInfoFromNetwork(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, List<CustomerSalesCase>>

    suspend fun getSalesCasesByRemoteCustomerId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, List<CustomerSalesCase>>
}
