/*
 * Drives the lead-registration card of a sales flow and exposes its state to a view through
 * LiveData. On creation it picks a pending state from a feature flag, then may replace it with a
 * finished, skipped or already-registered state read from the use case. Upload and skip calls show
 * Loading first, then mark the UPLOAD_LEAD card COMPLETE in the sales flow controller and report
 * completion to the tracker. Upload failures branch into already-registered,
 * misconfigured-instance or network-error states.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.lead

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.BadRequest
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.InstanceConfig
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.cards.lead.UploadLeadUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import ee.pelrirex.paygeeapp.util.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class RegisterLeadCardViewModelImpl(
    private val salesFlowController: SalesFlowController,
    private val useCase: UploadLeadUseCase,
    private val featureProvider: FeatureProvider,
    private val tracker: Tracker,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext), RegisterLeadCardViewModel {

    init {
        launch {
            // An enabled flag gives Pending, where skipping is not offered; a disabled flag gives
            // PendingSkippingAllowed.
            val registrationMandatory = featureProvider.checkIfEnabled(FeatureName.LEAD_REGISTRATION_MANDATORY)
            leadUploadStatus.value = if (registrationMandatory)
                LeadUploadStatus.Pending else LeadUploadStatus.PendingSkippingAllowed

            // The checks run in this order, so an uploaded lead wins over a skipped one; if none
            // match, the pending state from the flag stays.
            when {
                useCase.isLeadUploaded() -> leadUploadStatus.value = LeadUploadStatus.FinishedUploading

                useCase.isLeadUploadSkipped() -> leadUploadStatus.value = LeadUploadStatus.SkippedUpload

                useCase.isLeadAlreadyRegistered() -> handleAlreadyRegisteredCustomer()
            }
        }
    }

    override val leadUploadStatus: MutableLiveData<LeadUploadStatus> = MutableLiveData()
    override val managerPhoneNumber = MutableLiveData<String>()

    override fun uploadLead() {
        // Loading shows at once; the coroutine replaces it with the upload result or an error
        // state.
        leadUploadStatus.value = LeadUploadStatus.Loading

        launch {
            useCase.uploadLead()
                .fold(
                    { error -> handleUploadError(error) },
                    { flowData -> setCardStatusLeadUploaded(flowData) }
                )
        }
    }

    override fun skipLeadUpload() {
        leadUploadStatus.value = LeadUploadStatus.Loading

        launch {
            useCase.skipLeadUpload()
            salesFlowController.changeCardStatus(CardType.UPLOAD_LEAD, SalesFlowController.CardStatus.COMPLETE)
        }

        // These lines run right after the coroutine is launched, without waiting for
        // skipLeadUpload or the controller update to finish.
        leadUploadStatus.value = LeadUploadStatus.SkippedUpload
        tracker.trackCardComplete(CardType.UPLOAD_LEAD.name)
    }

    /**
     * Called when an upload succeeds; the flowData argument is not read here.
     */
    override fun setCardStatusLeadUploaded(flowData: FlowData) {
        launch { salesFlowController.changeCardStatus(CardType.UPLOAD_LEAD, SalesFlowController.CardStatus.COMPLETE) }

        leadUploadStatus.value = LeadUploadStatus.FinishedUploading
        tracker.trackCardComplete(CardType.UPLOAD_LEAD.name)
    }

    override fun continueWithExistingCustomer() {
        launch {
            // Any failure becomes NetworkError; on success the customer id is passed to the view
            // inside the status.
            useCase.continueWithExistingCustomer()
                .fold(
                    { leadUploadStatus.value = LeadUploadStatus.NetworkError },
                    { customerId ->
                        leadUploadStatus.value =
                            LeadUploadStatus.ContinueWithExistingCustomer(customerId)
                    }
                )
        }
    }

    override fun retrieveCoordinatorPhoneNumber() {
        launch { managerPhoneNumber.value = useCase.retrieveCoordinatorPhoneNumber() }
    }

    override fun cancelSale() {
        launch { useCase.cancelSale() }
    }

    /**
     * A BadRequest is treated as the lead already being registered, not as a failure.
     */
    private suspend fun handleUploadError(error: ErrorReason) {
        when (error) {
            is BadRequest -> handleAlreadyRegisteredCustomer()
            is InstanceConfig -> leadUploadStatus.value = LeadUploadStatus.InstanceMisconfigured
            else -> leadUploadStatus.value = LeadUploadStatus.NetworkError
        }
    }

    /**
     * Used both at start-up and after a BadRequest upload; if upselling is possible, the view gets
     * the existing customer's name, otherwise a state saying upselling is not possible.
     */
    private suspend fun handleAlreadyRegisteredCustomer() {
        val canCustomerBeUpsold = useCase.isUpsellingPossible()

        if (canCustomerBeUpsold) {
            val name = useCase.getAlreadyRegisteredCustomerName()
            leadUploadStatus.value = LeadUploadStatus.LeadAlreadyExists(name)
        } else {
            leadUploadStatus.value = LeadUploadStatus.UpsellingForCustomerNotPossible
        }
    }

}
