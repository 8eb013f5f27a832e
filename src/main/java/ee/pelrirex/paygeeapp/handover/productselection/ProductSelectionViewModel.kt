/*
 * Loads the article name and product list for one sales product and article through
 * ProductSelectionUseCase and publishes them to LiveData for the screen to observe. Nothing is
 * fetched until init() is called; a failed load turns the ErrorReason into
 * Result.Error.GenericError and posts it to errorLiveData instead. Permission checks and
 * permission name lookups go straight to PermissionProvider.
 */
package ee.pelrirex.paygeeapp.handover.productselection

import androidx.lifecycle.MutableLiveData

import arrow.core.Either

import ee.pelrirex.domain.handover.ProductSelectionUseCase
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.Product
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.util.PermissionProvider
import ee.pelrirex.paygeeapp.util.PermissionType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Calling launch without a receiver means BaseViewModel acts as the coroutine scope; the context
 * passed here defaults to the main dispatcher.
 */
class ProductSelectionViewModel(
    private val salesProductId: SalesProductId,
    private val salesArticleId: SalesArticleId,
    private val useCase: ProductSelectionUseCase,
    private val permissionsProvider: PermissionProvider,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {
    /**
     * Set together with productsLiveData on success, article name first.
     */
    val articleNameLiveData = MutableLiveData<String>()
    val productsLiveData = MutableLiveData<List<Product>>()
    val errorLiveData: MutableLiveData<Result.Error> = MutableLiveData()

    /**
     * Each call starts a new load, so observers can receive the values again.
     */
    fun init() {
        launch {
            // mapLeft converts the error before branching, so the Left branch already holds a
            // Result.Error.
            when (val result = useCase.getProductsData(salesProductId, salesArticleId).mapLeft(::convertError)) {
                is Either.Right -> result.value.apply {
                    // Values are assigned with value rather than postValue, so this code must
                    // resume on the main thread.
                    articleNameLiveData.value = first
                    productsLiveData.value = second
                }
                is Either.Left -> errorLiveData.value = result.value
            }
        }
    }

    fun hasPermissions(permissionType: PermissionType): Boolean =
        permissionsProvider.hasPermissions(permissionType)

    fun getPermissions(permissionType: PermissionType): Array<String> =
        permissionsProvider.providePermissions(permissionType)

    /**
     * Every ErrorReason is wrapped as a generic error.
     */
    private fun convertError(error: ErrorReason) = Result.Error.GenericError(error)
}
