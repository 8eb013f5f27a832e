/*
 * Drives the sales-flow card for uploading assessment data. init reads the stored upload status
 * from the use case and, with whether skipping is allowed, maps it to the card state the view
 * observes through uploadStatus. uploadAssessmentData and skipUploadAssessmentDataUpload call the
 * use case in a coroutine and publish the error, finished or skipped result. Finished and skipped
 * outcomes also mark the card complete in the sales flow controller and report it to the tracker.
 * The card text resource is fixed at construction from the card type.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.UploadAssessmentDataUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UploadAssessmentDataViewModelImpl(
    private val useCase: UploadAssessmentDataUseCase,
    private val salesFlowController: SalesFlowController,
    private val tracker: Tracker,
    private val cardType: CardType,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext), UploadAssessmentDataViewModel {

    /**
     * Holds no value until init or an action publishes one; LiveData.value may only be set on the
     * main thread, which the default Main context provides.
     */
    override val uploadStatus = MutableLiveData<UploadAssessmentCardStatus>()

    // String resource of the card text, chosen by the card type
    override val cardTextResId = MutableLiveData<Int>(
        if (cardType == CardType.UPLOAD_SECOND_ORDER)
            R.string.upload_second_order
        else
            R.string.upload_assessment_data_card_text
    )
    var salesCaseId: LocalSalesCaseId = LocalSalesCaseId.invoke(0)

    override fun init() {
        launch {
            // Any other status leaves uploadStatus unchanged.
            when (useCase.getUploadStatus()) {
                UploadStatus.FINISHED -> {
                    setCardStatusComplete()
                    uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_FINISHED
                }
                UploadStatus.SKIPPED -> {
                    setCardStatusComplete()
                    uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_SKIPPED
                }
                UploadStatus.PENDING -> {
                    when (useCase.isSkippingAllowed()) {
                        true -> uploadStatus.value =
                            UploadAssessmentCardStatus.ASSESSMENT_PENDING_SKIPPING_ALLOWED
                        false -> uploadStatus.value =
                            UploadAssessmentCardStatus.ASSESSMENT_PENDING
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * Runs in its own coroutine, so callers publish uploadStatus without waiting for the
     * controller update or tracking.
     */
    private fun setCardStatusComplete() {
        launch {
            salesFlowController.changeCardStatus(cardType, SalesFlowController.CardStatus.COMPLETE)
            tracker.trackCardComplete(cardType.name)
        }
    }

    override fun uploadAssessmentData() {
        // Set before launching, so the view shows loading at once.
        uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_LOADING
        launch {
            // On failure the error itself is unused; only isSkippingAllowed picks the error state.
            useCase.uploadAssessmentData().fold(
                { error ->
                    when (useCase.isSkippingAllowed()) {
                        true -> uploadStatus.value =
                            UploadAssessmentCardStatus.ASSESSMENT_ERROR_SKIPPING_ALLOWED
                        false -> uploadStatus.value =
                            UploadAssessmentCardStatus.ASSESSMENT_ERROR
                    }
                },
                {
                    uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_FINISHED
                    setCardStatusComplete()
                }
            )
        }
    }

    override fun skipUploadAssessmentDataUpload() {
        launch {
            // A failed skip always shows the plain error state, never the skipping-allowed one.
            useCase.skipUploadAssessmentDataUpload().fold(
                { error ->
                    uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_ERROR
                },
                {
                    uploadStatus.value = UploadAssessmentCardStatus.ASSESSMENT_SKIPPED
                    setCardStatusComplete()
                }
            )
        }
    }
}
