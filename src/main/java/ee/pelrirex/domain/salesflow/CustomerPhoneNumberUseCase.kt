/*
 * Validates a customer's main phone number against the app's configured country and rejects
 * numbers already held by a backend-known customer. Otherwise it saves the number on the IO
 * dispatcher and pushes it to the observer. Results go to a single optional observer as Either:
 * left carries a PhoneNumberValidation error, right the accepted number. A valid number from the
 * flow's customer is kept at construction and replayed to each observer on registration. Until
 * observe is called, results of setPhoneNumber are dropped.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.mainPhoneNumber
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.util.PhoneNumberChecker
import ee.pelrirex.domain.util.verifyNotEmpty
import ee.pelrirex.domain.util.verifyNumeric

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerPhoneNumberUseCase(
    private val customerRepo: CustomersRepository,
    private val phoneNumberChecker: PhoneNumberChecker,
    private val appDataStorage: AppDataStorage,
    flowData: FlowData,
) {
    internal val customer = flowData.customer
    private var customerPhoneNumber: String? = null

    private var observer: ((Either<PhoneNumberValidation, String>) -> Unit)? = null

    init {
        if (verify(flowData.customer.mainPhoneNumber) == ValidPhoneNumber) {
            customerPhoneNumber = flowData.customer.mainPhoneNumber
        }
    }

    fun observe(inObserver: (Either<PhoneNumberValidation, String>) -> Unit) {
        observer = inObserver
        customerPhoneNumber?.let {
            inObserver(it.right())
        }
    }

    fun generateExamplePhoneNumber(): String =
        phoneNumberChecker.generateExamplePhoneNumber(appDataStorage.instance.country)

    suspend fun setPhoneNumber(inPhoneNumber: String?) {
        verify(inPhoneNumber)
            .takeUnless {
                it == ValidPhoneNumber
            }?.let {
                observer?.invoke(it.left())
                return
            }

        // A number equal to the one already held is reported as accepted, with no duplicate lookup
        // and no new save.
        if (isSameCustomer(inPhoneNumber!!)) {
            observer?.invoke(inPhoneNumber.right())
            return
        }

        if (checkPhoneNumberExists(inPhoneNumber)) {
            observer?.invoke(PhoneNumberAlreadyExists.left())
            return
        }

        // This is set before the repository write, so later calls with this number take the
        // same-number shortcut above.
        customerPhoneNumber = inPhoneNumber

        withContext(Dispatchers.IO) {
            customerRepo.saveCustomerMainPhoneNumber(customer.localId, inPhoneNumber)
        }
        observer?.invoke(inPhoneNumber.right())
    }

    private fun isSameCustomer(newPhoneNumber: String) =
        customerPhoneNumber == newPhoneNumber

    /**
     * Order decides which error is reported: emptiness first, then characters, then the country
     * format rule. A plus sign is rejected only after the number already passes the format check.
     */
    private fun verify(phoneNumber: String?): PhoneNumberValidation {
        return when {
            !verifyNotEmpty(phoneNumber) -> EmptyPhoneNumber
            !verifyNumeric(phoneNumber!!) -> InvalidCharacters
            !verifyPhoneNumber(phoneNumber, appDataStorage.instance.country) -> WrongFormatPhoneNumber
            phoneNumber.contains("+") -> PlusCharacterPhoneNumber
            else -> ValidPhoneNumber
        }
    }

    private fun verifyPhoneNumber(
        phoneNumber: String,
        locale: String
    ): Boolean {
        return phoneNumberChecker.validatePhoneNumber(phoneNumber, locale)
    }

    // Only customers already known to the backend count as duplicates
    private suspend fun checkPhoneNumberExists(
        phoneNumber: String,
    ): Boolean = withContext(Dispatchers.IO) {
        // Loads and scans every stored customer, so the cost grows with the number of customers.
        customerRepo.getCustomers().any { customer ->
            customer.remoteId != RemoteCustomerId.invalid() && customer.mainPhoneNumber == phoneNumber
        }
    }
}
