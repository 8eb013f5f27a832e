/*
 * Validates a customer's full name. When the name is valid, it saves it through the repository on
 * the IO dispatcher and pushes it to one registered observer. Invalid input is pushed as a left
 * NameVerification instead. The flow customer's name is kept at construction only if it passes the
 * same checks, so observe replays it at once. observe must run before saveCustomerName, since the
 * observer is lateinit and reading it earlier throws.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.domain.model.EmptyNameError
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LessThanTwoWordsError
import ee.pelrirex.domain.model.NameVerification
import ee.pelrirex.domain.model.NonASCIIError
import ee.pelrirex.domain.model.ValidName
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.util.verifyNotEmpty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerNameUseCase(
    private val customerRepo: CustomersRepository,
    flowData: FlowData,
) {
    private val customer = flowData.customer
    private var customerName: String? = null

    private lateinit var observer: (Either<NameVerification, String>) -> Unit

    init {
        if (verify(flowData.customer.name) == ValidName) {
            customerName = flowData.customer.name
        }
    }

    fun observe(inObserver: (Either<NameVerification, String>) -> Unit) {
        observer = inObserver
        customerName?.let {
            inObserver(it.right())
        }
    }

    /**
     * The left branch returns early, so reaching the save means verify gave ValidName and inName
     * is non-null.
     */
    suspend fun saveCustomerName(inName: String?) {
        verify(inName)
            .takeUnless {
                it == ValidName
            }?.let {
                observer(it.left())
                return
            }

        customerName = inName!!
        withContext(Dispatchers.IO) {
            customerRepo.saveCustomerName(customer.localId, inName)
        }
        observer(inName.right())
    }

    /**
     * Checks run in order, so the first failing rule decides the error: for "Ann" it is
     * LessThanTwoWordsError, for "Ann 5" NonASCIIError.
     */
    private fun verify(customerName: String?): NameVerification {
        return when {
            !verifyNotEmpty(customerName) -> EmptyNameError
            !isAtLeastTwoWords(customerName!!) -> LessThanTwoWordsError
            !isASCIINonDigit(customerName) -> NonASCIIError
            else -> ValidName
        }
    }

    private fun isAtLeastTwoWords(customerName: String) =
        customerName.trim().contains(" ")

    // ASCII without digits, plus Latin accented letters
    private fun isASCIINonDigit(customerName: String) =
        Regex("[\\x00-\\x2F|\\x3A-\\x7F\u00C0-\u0215]*").matches(customerName)
}
