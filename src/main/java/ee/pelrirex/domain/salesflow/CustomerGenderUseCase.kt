/*
 * Keeps the customer's gender in memory, seeded from the flow data. It saves a new gender through
 * the repository on the IO dispatcher, then updates memory and notifies the single observer.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.repository.CustomersRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomerGenderUseCase(
    private val customerRepo: CustomersRepository,
    flowData: FlowData,
) {
    private var observer: ((Gender) -> Unit)? = null
    private val customer = flowData.customer
    private var gender: Gender? = customer.gender

    /**
     * A new observer replaces the old one. It immediately gets the current gender if one is known.
     */
    fun observe(inObserver: (Gender) -> Unit) {
        observer = inObserver
        gender?.let { inObserver(it) }
    }

    suspend fun setGender(gender: Gender) {
        withContext(Dispatchers.IO) {
            customerRepo.saveCustomerGender(
                customerId = customer.localId,
                gender = gender
            )
        }
        // This runs only after the save returns, so a failed save leaves memory and the observer
        // untouched.
        this.gender = gender
        observer?.invoke(gender)
    }

}
