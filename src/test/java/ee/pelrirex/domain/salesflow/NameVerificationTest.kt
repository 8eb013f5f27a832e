/*
 * Checks how CustomerNameUseCase validates a name before saving it. The result reaches a
 * registered observer as an Either: a NameVerification error on the left or the saved name on the
 * right. The expected errors are EmptyNameError for a blank name, LessThanTwoWordsError for a
 * single word and NonASCIIError for a digit. A letter with a diacritic still passes and is saved.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.domain.flowData
import ee.pelrirex.domain.model.EmptyNameError
import ee.pelrirex.domain.model.LessThanTwoWordsError
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.NameVerification
import ee.pelrirex.domain.model.NonASCIIError
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NameVerificationTest {

    /**
     * JUnit creates a new instance for each test, so this list holds only the names saved in that
     * test.
     */
    private val saved = mutableListOf<String>()
    private val repo = object : CustomersRepository by stub() {
        override fun saveCustomerName(customerId: LocalCustomerId, name: String) {
            saved += name
        }
    }

    /**
     * The observer is registered before saveCustomerName, so the result is captured. result!!
     * fails the test if nothing was emitted by the time saveCustomerName returns.
     */
    private fun save(name: String?): Either<NameVerification, String> = runBlocking {
        var result: Either<NameVerification, String>? = null
        CustomerNameUseCase(repo, flowData()).apply { observe { result = it } }.saveCustomerName(name)
        result!!
    }

    @Test
    fun `a blank name is refused`() = assertEquals(EmptyNameError.left(), save(" "))

    @Test
    fun `a single word is refused`() = assertEquals(LessThanTwoWordsError.left(), save("Ann"))

    @Test
    fun `digits are refused`() = assertEquals(NonASCIIError.left(), save("Ann Lee2"))

    @Test
    fun `a valid name is saved`() {
        assertEquals("Zoë Lee".right(), save("Zoë Lee"))
        assertEquals(listOf("Zoë Lee"), saved)
    }
}
