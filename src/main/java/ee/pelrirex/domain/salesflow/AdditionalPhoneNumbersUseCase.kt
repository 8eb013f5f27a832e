/*
 * Contract for the sales-flow step that reads and saves a customer's additional phone numbers, the
 * categories for their owners, and a completion flag.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber

interface AdditionalPhoneNumbersUseCase {

    fun getCustomerId() : LocalCustomerId

    suspend fun getAdditionalPhoneNumbersCategories(): Either<ErrorReason, List<Category>>
    /**
     * Stores the number at the position given by atIndex; the Either reports a failure as an
     * ErrorReason.
     */
    suspend fun saveAdditionalPhoneNumber(phoneNumber: PhoneNumber, atIndex : PhoneNumberIndex): Either<ErrorReason, Unit>
    suspend fun getAdditionalPhoneNumbers(): List<PhoneNumber>
    suspend fun isAdditionalPhoneNumbersComplete(): Boolean
    suspend fun setAdditionalPhoneNumbersComplete()
    suspend fun getCategoryNameById(categoryId: CategoryId): String?
}
