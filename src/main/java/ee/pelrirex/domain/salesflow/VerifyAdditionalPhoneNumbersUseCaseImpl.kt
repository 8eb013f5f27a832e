/*
 * Validates an additional phone number for a customer and decides whether its confirmation can be
 * enabled. A number first passes ordered local checks that use the country held in app data
 * storage; only when all of them pass is it compared with the customer's first stored number on
 * the IO dispatcher. checkConfirmationEnabled combines that result with the chosen owner category
 * and whether that category needs a description.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.CategoryContext
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.PhoneNumberChecker
import ee.pelrirex.domain.util.verifyNotEmpty
import ee.pelrirex.domain.util.verifyNumeric
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VerifyAdditionalPhoneNumbersUseCaseImpl(
  private val phoneNumberChecker: PhoneNumberChecker,
  private val appDataStorage: AppDataStorage,
  private val categoriesRepository: CategoriesRepository,
  private val customersRepository: CustomersRepository,
): VerifyAdditionalPhoneNumbersUseCase {

  override suspend fun getAdditionalPhoneNumbersCategories(): Either<ErrorReason, List<Category>> = withContext(Dispatchers.IO) {
    // Owner categories are fetched for the phone number owner context.
    return@withContext categoriesRepository.getCategories(
      context = CategoryContext("CUSTOMER_PHONE_NUMBER_OWNER"),
    )
  }

  override suspend fun generateExamplePhoneNumber(): String = withContext(Dispatchers.IO) {
    // The example number is generated for the country held in app data storage.
    return@withContext phoneNumberChecker.generateExamplePhoneNumber(
      locale = appDataStorage.instance.country,
    )
  }

  override suspend fun checkPhoneNumberValidity(
    phoneNumber: String?,
    customerId: LocalCustomerId,
  ): PhoneNumberValidation {
    val validation = verify(phoneNumber)

    return when {
      // The customer lookup only runs for locally valid numbers, so any local failure is returned
      // without touching the repository.
      validation != ValidPhoneNumber -> validation
      checkAdditionalPhoneNumberSameAsMain(phoneNumber, customerId) -> PhoneNumberAlreadyExists
      else -> validation
    }
  }

  /**
   * This function performs phone number validation in the following steps:
   * 1. Check if phone number is empty
   * 2. Check if phone number contains invalid (non-numeric) characters
   * 3. Check if phone number has correct format
   * 4. Check if phone number has plus character ("+")
   */
  private fun verify(phoneNumber: String?): PhoneNumberValidation {
    // Checks run in order and only the first failure is reported.
    return when {
      !verifyNotEmpty(phoneNumber) -> EmptyPhoneNumber
      // The non-null assertion relies on the emptiness check above having returned true for this
      // number.
      !verifyNumeric(phoneNumber!!) -> InvalidCharacters
      !verifyPhoneNumber(phoneNumber = phoneNumber, locale = appDataStorage.instance.country) -> WrongFormatPhoneNumber
      phoneNumber.contains("+") -> PlusCharacterPhoneNumber
      else -> ValidPhoneNumber
    }
  }

  private fun verifyPhoneNumber(phoneNumber: String, locale: String): Boolean {
    return phoneNumberChecker.validatePhoneNumber(phoneNumber, locale)
  }

  private suspend fun checkAdditionalPhoneNumberSameAsMain(
    phoneNumber: String?,
    customerId: LocalCustomerId,
  ): Boolean = withContext(Dispatchers.IO) {
    val customer = customersRepository.getCustomer(customerId)
    // A missing customer gives null here, so the comparison below is false for any non-null
    // number.
    val firstNumber: PhoneNumber? = customer?.phoneNumbers?.first()
    // Only the customer's first stored number is compared, as an exact string match.
    return@withContext firstNumber?.phoneNumber == phoneNumber
  }

  override suspend fun checkConfirmationEnabled(
    phoneNumber: PhoneNumber,
    customerId: LocalCustomerId,
    categories: List<Category>,
  ): Pair<PhoneNumberValidation, Boolean> {
    val phoneNumberValidation = checkPhoneNumberValidity(phoneNumber.phoneNumber, customerId)

    val validNumber = phoneNumberValidation == ValidPhoneNumber
    // An owner category id equal to CategoryId.invalid() counts as no owner chosen.
    val ownerSelected = phoneNumber.ownerCategoryId != CategoryId.invalid()
    val ownerDescription = phoneNumber.ownerCategoryDescription.isNotEmpty()
    // If the owner category is absent from the given list, the description counts as valid. If it
    // is present and requires a description, an empty description disables the button.
    val isDescriptionValid = categories.firstOrNull {
      it.categoryId == phoneNumber.ownerCategoryId
    }?.let {
      !it.isDescriptionRequired || ownerDescription
    } ?: true

    val isConfirmationButtonEnabled = validNumber && ownerSelected && isDescriptionValid

    // The validation is returned alongside the flag so the caller can report why confirmation is
    // disabled.
    return phoneNumberValidation to isConfirmationButtonEnabled
  }
}
