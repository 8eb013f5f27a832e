/*
 * Backs the phone number dialog. It loads the number categories and an example number from the use
 * case, and runs each edited number through the use case's check. The validation result and
 * whether confirming is allowed are published as LiveData. The category list is kept in tags
 * because every check needs it.
 */
package ee.pelrirex.paygeeapp.salesflow

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.model.Category
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.salesflow.PhoneNumberValidation
import ee.pelrirex.domain.salesflow.VerifyAdditionalPhoneNumbersUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.mysales.getErrorResourceId

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Results are assigned with .value, which LiveData allows only on the main thread; the default
 * context is Dispatchers.Main.
 */
class PhoneNumberDialogViewModel constructor(
    val useCase: VerifyAdditionalPhoneNumbersUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main)
    : BaseViewModel(coroutineContext) {


    // The getter is renamed so it does not clash with getCategories()
    @get:JvmName("getCategories_2")
    val categories = MutableLiveData<List<Category>>()
    /**
     * Set only when categories load successfully; calling checkConfirmationEnabled before then
     * does nothing.
     */
    lateinit var tags: List<Category>
    val phoneNumber = MutableLiveData<String>()
    val phoneNumberValidationLiveData = MutableLiveData<PhoneNumberValidation>()
    val confirmationEnabled = MutableLiveData<Boolean>()
    /**
     * The text id of the error that stopped the categories from loading.
     */
    val categoriesError = MutableLiveData<Int>()

    var examplePhoneNumber = MutableLiveData<String>()

    /**
     * On success, categories and tags both get the same list; on failure, only an error text id is
     * published.
     */
    fun getCategories() {
        launch {
            when (val result = useCase.getAdditionalPhoneNumbersCategories()) {
                is Either.Right -> {
                    categories.value = result.value
                    tags = result.value
                }
                is Either.Left -> categoriesError.value = getErrorResourceId(result.value)
            }
        }
    }

    fun generateExamplePhoneNumber() {
        launch {
            examplePhoneNumber.value = useCase.generateExamplePhoneNumber()
        }
    }

    /**
     * Each call starts its own coroutine. The validation is set before the enabled flag, so its
     * observers are notified first.
     */
    fun checkConfirmationEnabled(
            phoneNumber: PhoneNumber,
            customerId: LocalCustomerId) {
        launch {
            if (!::tags.isInitialized) return@launch
            val (validation, enabled) =
                    useCase.checkConfirmationEnabled(phoneNumber, customerId, tags)
            phoneNumberValidationLiveData.value = validation
            confirmationEnabled.value = enabled
        }
    }
}
