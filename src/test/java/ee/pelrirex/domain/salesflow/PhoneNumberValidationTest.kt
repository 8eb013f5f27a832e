/*
 * Checks that VerifyAdditionalPhoneNumbersUseCaseImpl gives a distinct result object for each rule
 * an extra phone number can break. The checker accepts only locale "KE" and a fixed length, and
 * the storage's instance is the only other data the use case may read. The customer already owns
 * "700000001", so adding that number again is refused.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.customer
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.Instance
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.stub
import ee.pelrirex.domain.util.PhoneNumberChecker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class PhoneNumberValidationTest {

    // A number is well formed for the country when it has nine digits after an optional "+".
    private val checker = object : PhoneNumberChecker by stub() {
        // Only the length is checked here. "70000x001" has nine characters and passes, so its
        // InvalidCharacters result has to come from the use case itself.
        override fun validatePhoneNumber(phoneNumber: String, locale: String) =
            locale == "KE" && phoneNumber.removePrefix("+").length == 9
    }
    /**
     * Each read builds a new Instance, and writes are dropped.
     */
    private val storage = object : AppDataStorage by stub() {
        override var instance: Instance
            get() = Instance(false, "en", listOf("en"), "KES", "KE", SurveyTemplateId(1), false, false, false, emptyMap())
            set(_) = Unit
    }
    private val customers = object : CustomersRepository by stub() {
        override fun getCustomer(customerId: LocalCustomerId): Customer = customer(phoneNumber = "700000001")
    }
    /**
     * The third dependency is a bare stub(), so any call on it fails the test.
     */
    private val useCase = VerifyAdditionalPhoneNumbersUseCaseImpl(checker, storage, stub(), customers)

    private fun check(number: String?) = runBlocking { useCase.checkPhoneNumberValidity(number, LocalCustomerId(1)) }

    @Test
    fun `each rule gives its own result`() {
        assertEquals(EmptyPhoneNumber, check(""))
        assertEquals(InvalidCharacters, check("70000x001"))
        assertEquals(WrongFormatPhoneNumber, check("7000001"))
        // Nine digits follow the plus, so the checker accepts this number. The test still expects
        // PlusCharacterPhoneNumber, so a leading plus is caught by its own rule.
        assertEquals(PlusCharacterPhoneNumber, check("+700000002"))
        assertEquals(ValidPhoneNumber, check("700000002"))
    }

    @Test
    fun `the customer's main number cannot be added again`() =
        assertEquals(PhoneNumberAlreadyExists, check("700000001"))
}
