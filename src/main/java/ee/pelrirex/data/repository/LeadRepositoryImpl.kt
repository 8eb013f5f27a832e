/*
 * Uploads a locally stored customer as a lead in one blocking call, then replaces the stored row
 * with the server's version. The customer is first converted to the quick-sale format using the
 * phone number formatter and the current instance's country from app storage. Success returns the
 * mapped customer, an HTTP error is parsed by the API error handler, and any thrown exception is
 * converted, so the caller always gets an Either.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.data.model.quicksale.mapCustomerToQuickCustomer
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.LeadApi
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.PhoneNumberFormatter

internal class LeadRepositoryImpl(
    private val leadApi: LeadApi,
    private val formatter: PhoneNumberFormatter,
    private val apiErrorHandler: ApiErrorHandler,
    private val customerDao: CustomerDao,
    private val appDataStorage: AppDataStorage,
) : LeadRepository {

    override fun uploadLead(lead: Customer): Either<ErrorReason, Customer> {
        return try {
            val call = leadApi.uploadLead(mapCustomerToQuickCustomer(lead, formatter, appDataStorage.instance.country))
            val response = call.execute()
            val result = response.body()
            // A successful status with an empty body still goes to the error branch.
            if (response.isSuccessful && result != null) {
                // The uploaded customer keeps the local id of the stored lead
                val localId = lead.localId.toEntity()!!
                val resultCopy = result.copy(
                    localCustomerId = localId,
                )
                // The DAO update runs before the domain mapping, so the stored row and the
                // returned customer come from the same copy.
                customerDao.updateCustomer(resultCopy)
                resultCopy.toDomain().right()
            } else {
                apiErrorHandler.parseApiError(response).left()
            }
        } catch (e: Throwable) {
            convertToFendavelError(e).left()
        }
    }
}
