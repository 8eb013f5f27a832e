/*
 * Declares operations for verifying a customer's additional phone numbers: loading the categories,
 * validating a number for a local customer, producing an example number, and deciding on
 * confirmation.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber

interface VerifyAdditionalPhoneNumbersUseCase {
    suspend fun getAdditionalPhoneNumbersCategories(): Either<ErrorReason, List<Category>>
    suspend fun checkPhoneNumberValidity(phoneNumber: String?, customerId: LocalCustomerId): PhoneNumberValidation
    suspend fun generateExamplePhoneNumber(): String
    /**
     * Pairs the number's validation result with a Boolean flag.
     */
    suspend fun checkConfirmationEnabled(
        phoneNumber: PhoneNumber,
        customerId: LocalCustomerId,
        categories: List<Category>,
    ): Pair<PhoneNumberValidation, Boolean>
}
