/*
 * Implements the additional phone number step for the customer held in the flow data, handing each
 * read and write to the customers and categories repositories on the IO dispatcher. Every
 * customer-scoped call uses flowData.customer.localId, so one instance serves one customer.
 * Completion is written by setAdditionalPhoneNumbersComplete and read back by
 * isAdditionalPhoneNumbersComplete.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.right

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.CustomersRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AdditionalPhoneNumbersUseCaseImpl(
    private val flowData: FlowData,
    private val categoriesRepository: CategoriesRepository,
    private val customersRepository: CustomersRepository
) : AdditionalPhoneNumbersUseCase {

    private var additionalPhoneNumbers = flowData

    /**
     * Reads the stored customer first so that a completion saved earlier is seen; if the
     * repository has no such customer, the flag from the flow data snapshot is used.
     */
    override suspend fun isAdditionalPhoneNumbersComplete(): Boolean = withContext(Dispatchers.IO) {
        (
                customersRepository.getCustomer(flowData.customer.localId)
                    ?: flowData.customer
                ).isAdditionalPhoneNumbersComplete
    }

    override suspend fun getCategoryNameById(categoryId: CategoryId): String =
        withContext(Dispatchers.IO) {
            // A missing category gives an empty string rather than null, which narrows the
            // interface's nullable return.
            categoriesRepository.getCategoryById(categoryId.value)?.name ?: ""
        }

    override suspend fun setAdditionalPhoneNumbersComplete() = withContext(Dispatchers.IO) {
        customersRepository.saveCustomerAdditionalPhoneNumbersComplete(flowData.customer.localId)
    }

    override suspend fun getAdditionalPhoneNumbersCategories(): Either<ErrorReason, List<Category>> =
        withContext(Dispatchers.IO) {
            // Only categories in the phone number owner context are offered for labelling a
            // number.
            categoriesRepository.getCategories(
                CategoryContext("CUSTOMER_PHONE_NUMBER_OWNER"),
            )
        }

    override suspend fun getAdditionalPhoneNumbers(): List<PhoneNumber> =
        withContext(Dispatchers.IO) {
            customersRepository.getCustomerAdditionalPhoneNumbers(flowData.customer.localId)
        }

    override suspend fun saveAdditionalPhoneNumber(
        phoneNumber: PhoneNumber,
        atIndex: PhoneNumberIndex
    ): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        // The result is Right whenever the save call returns; any exception the repository throws
        // propagates instead of becoming a Left.
        customersRepository.saveCustomerAdditionalPhoneNumber(flowData.customer.localId, phoneNumber, atIndex)
        Unit.right()
    }

    override fun getCustomerId(): LocalCustomerId {
        return flowData.customer.localId
    }

}
