/*
 * Drives the handover screen for one sales case. It asks HandoverUseCase for data and publishes
 * the results through the public LiveData fields that the UI observes. init picks the toolbar
 * title and then loads the data. The save methods store one item choice each and then fire
 * handoverSavedLiveData. setHandoverComplete closes the handover, tells the SalesFlowController
 * about the HANDOVER card, and signals the activity to finish. Work runs in coroutines on the
 * context passed to BaseViewModel, which defaults to Dispatchers.Main, where assigning
 * LiveData.value is allowed.
 */
package ee.pelrirex.paygeeapp.handover

import androidx.lifecycle.MutableLiveData

import arrow.core.left
import arrow.core.right

import ee.pelrirex.domain.handover.HandoverSection
import ee.pelrirex.domain.handover.HandoverUseCase
import ee.pelrirex.domain.handover.SerialNumber
import ee.pelrirex.domain.model.Amount
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.base.Result
import ee.pelrirex.paygeeapp.util.PermissionProvider
import ee.pelrirex.paygeeapp.util.PermissionType

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HandoverViewModel(
    val salesCaseId: LocalSalesCaseId,
    private val useCase: HandoverUseCase,
    private val salesFlowController: SalesFlowController,
    private val permissionsProvider: PermissionProvider,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Holds a string resource id, not text.
     */
    val toolbarTitleLiveData = MutableLiveData<Int>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Receives ErrorReason failures from loading, wrapped as GenericError.
     */
    val errorLiveData = MutableLiveData<Result.Error.GenericError>()
    val handoverDataLiveData = MutableLiveData<List<HandoverSection>>()
    val missingItemsLiveData = MutableLiveData<List<String>>()
    /**
     * Fires with Unit after any of the three save methods returns.
     */
    val handoverSavedLiveData = MutableLiveData<Unit>()
    val handoverCompleteLiveData = MutableLiveData<Boolean>()
    val finishActivityLiveData = MutableLiveData<Boolean>()
    /**
     * Fires instead of handoverDataLiveData when the use case returns no sections.
     */
    val emptySectionsLiveData = MutableLiveData<Unit>()

    var productId: ProductId = ProductId.invalid()
    var presentationId: String = ""
    var articleId: SalesArticleId = SalesArticleId.invalid()
    var salesProductId: SalesProductId = SalesProductId.invalid()

    fun init() {
        loadingLiveData.value = true
        launch {
            // If a scan is required the title is scan_products, otherwise handover_items.
            toolbarTitleLiveData.value = when (useCase.isScanRequired(salesCaseId)) {
                true -> R.string.scan_products
                false -> R.string.handover_items
            }
            // getHandoverData starts its own coroutine, so loading starts only after the title is
            // set. loadingLiveData stays true until that load finishes.
            getHandoverData()
        }
    }

    fun getHandoverData() {
        launch {
            // Maps the Left ErrorReason to the UI error type and leaves the Right data as it is,
            // so both branches below share one Either shape.
            val result = useCase.getHandoverData(salesCaseId).fold(
                ifLeft = { error -> convertError(error).left() },
                ifRight = { successData -> successData.right() }
            )
            // missingItemsLiveData is set only when the list is non-empty, so observers keep any
            // earlier value otherwise.
            result.fold(
                ifLeft = {
                    errorLiveData.value = it
                },
                ifRight = { data ->
                    if (data.missingItems.isNotEmpty()) missingItemsLiveData.value =
                        data.missingItems
                    if (data.handoverSections.isNotEmpty()) {
                        handoverDataLiveData.value = data.handoverSections
                    } else emptySectionsLiveData.value = Unit
                    handoverCompleteLiveData.value = data.isHandoverComplete
                }
            )
            // Runs after either branch, so loading is cleared on success and on error alike.
            loadingLiveData.value = false
        }
    }

    fun saveSerialTrackedItem(
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        serialNumber: SerialNumber,
        presentationId: String
    ) {
        // Nothing in this method clears the flag. Only the end of getHandoverData sets it back to
        // false.
        loadingLiveData.value = true
        launch {
            // The call's result is not checked. handoverSavedLiveData fires once the call returns.
            useCase.saveSerialTrackedItem(
                salesCaseId,
                salesProductId,
                salesArticleId,
                productId,
                serialNumber,
                presentationId
            )
            handoverSavedLiveData.value = Unit
        }
    }

    fun saveSelectedBulkItem(
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String
    ) {
        loadingLiveData.value = true
        launch {
            useCase.saveSelectedBulkItem(
                salesCaseId,
                salesProductId,
                salesArticleId,
                productId,
                presentationId
            )
            handoverSavedLiveData.value = Unit
        }
    }

    fun saveNewArticleAmount(
        salesProductId: SalesProductId,
        salesArticleId: SalesArticleId,
        productId: ProductId,
        presentationId: String,
        newAmount: Amount
    ) {
        // Unlike the other save methods, this one does not set loadingLiveData.
        launch {
            useCase.saveNewBulkItemAmount(
                salesCaseId,
                salesProductId,
                salesArticleId,
                presentationId,
                productId,
                newAmount
            )
            handoverSavedLiveData.value = Unit
        }
    }

    fun setHandoverComplete() {
        launch {
            val result = useCase.completeSalesHandover(salesCaseId)
            // getOrNull gives a value only for a Right result. A failure leaves the screen open
            // and posts nothing to errorLiveData.
            if (result.getOrNull() != null) {
                // The sales flow is updated before the finish signal, so the HANDOVER card
                // reflects the result when the activity closes.
                salesFlowController.updateItem(CardType.HANDOVER)
                finishActivityLiveData.value = true
            }
        }
    }

    /**
     * Both permission methods pass the check or lookup straight to the PermissionProvider.
     */
    fun hasPermissions(permissionType: PermissionType): Boolean =
        permissionsProvider.hasPermissions(permissionType)

    fun getPermissions(permissionType: PermissionType): Array<String> =
        permissionsProvider.providePermissions(permissionType)

    private fun convertError(error: ErrorReason) = Result.Error.GenericError(error)
}
