/*
 * Works out which step of a sales flow to show next from a stored flow record, the customer and
 * their location area. retrieveState first sends closed or handed-over cases and passive customers
 * to a separate end-state check, then picks the manager or the sales-agent chain by role. Each
 * chain is an ordered `when`: the first predicate that holds names the step, so earlier checks
 * gate later ones, and a case no branch matches becomes InvalidState. The predicates read entity
 * flags, upload status strings compared against UploadStatus names, and feature switches from
 * FeatureProvider or informationExtras.
 */
package ee.pelrirex.data.repository.mysales

import ee.pelrirex.data.model.FlowDataEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.feature.customer_photos.isCustomerPhotosEnabled
import ee.pelrirex.domain.feature.kyc_survey.isKycSurveyNeeded
import ee.pelrirex.domain.feature.non_eligible.isCustomerEligible
import ee.pelrirex.domain.feature.price_based_survey.isPriceBasedSurveyNeeded
import ee.pelrirex.domain.model.AddAdditionalPhoneNumbers
import ee.pelrirex.domain.model.AdjustOrderForNonEligible
import ee.pelrirex.domain.model.AskApplicationFormQuestions
import ee.pelrirex.domain.model.AskDownpayment
import ee.pelrirex.domain.model.AskPhoneNumber
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ClosedState
import ee.pelrirex.domain.model.CompleteOrder
import ee.pelrirex.domain.model.Completed
import ee.pelrirex.domain.model.CompletedAlreadyUploaded
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerPassive
import ee.pelrirex.domain.model.CustomerRejected
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.Failed
import ee.pelrirex.domain.model.FillPriceBasedSurvey
import ee.pelrirex.domain.model.FlowState
import ee.pelrirex.domain.model.HandoverItems
import ee.pelrirex.domain.model.InsertAddress
import ee.pelrirex.domain.model.InvalidState
import ee.pelrirex.domain.model.LocationArea
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.model.MissingPayment
import ee.pelrirex.domain.model.RegisterLead
import ee.pelrirex.domain.model.SelectGender
import ee.pelrirex.domain.model.SelectLeadSource
import ee.pelrirex.domain.model.SelectTechnician
import ee.pelrirex.domain.model.TakePictures
import ee.pelrirex.domain.model.UploadAssessmentData
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.model.WaitForCustomerApproval
import ee.pelrirex.domain.model.mainPhoneNumber

fun retrieveState(
    flowDataEntity: FlowDataEntity,
    customer: Customer,
    locationArea: LocationArea?,
    featureProvider: FeatureProvider,
    isUserManager: Boolean
): FlowState {
    val salesCase = flowDataEntity.salesCase
    // A closed case or a passive customer overrides the role, so a manager looking at a passive
    // customer still gets the end state from getSaleCompletedState rather than a flow step.
    val isSalesCaseClosedOrCustomerPassive =
        salesCase.isClosedOrHandedOver() || customer.state == CustomerState.PASSIVE
    return when {
        isUserManager && !isSalesCaseClosedOrCustomerPassive -> getManagerFlowState(
            flowDataEntity, customer, locationArea, featureProvider
        )

        !isUserManager && !isSalesCaseClosedOrCustomerPassive -> getSalesAgentFlowState(
            flowDataEntity, customer, locationArea, featureProvider
        )

        else -> getSaleCompletedState(salesCase, customer)
    }
}

/**
 * Matches the manager chain up to the assessment upload. After that, a sales agent sees a rejected
 * customer as CompletedAlreadyUploaded, and an approved, eligible customer also ends at
 * CompletedAlreadyUploaded instead of reaching the payment and handover steps.
 */
private fun getSalesAgentFlowState(
    flowDataEntity: FlowDataEntity,
    customer: Customer,
    locationArea: LocationArea?,
    featureProvider: FeatureProvider
): FlowState {
    val salesCase = flowDataEntity.salesCase
    return when {
        isSalesCaseFailedOnRemote(salesCase) -> Failed()
        isCustomerMissingPhoneNumber(customer) -> AskPhoneNumber()
        isCustomerMissingAdditionalPhoneNumbers(customer) -> AddAdditionalPhoneNumbers()
        isCustomerMissingGender(customer) -> SelectGender()
        isCustomerMissingLeadSource(customer, featureProvider) -> SelectLeadSource()
        isCustomerMissingAddress(locationArea) -> InsertAddress()
        isCustomerMissingRegistration(customer) -> RegisterLead()
        isCustomerMissingApplicationForm(flowDataEntity, salesCase) -> AskApplicationFormQuestions()
        isCustomerMissingPictures(flowDataEntity, salesCase) -> TakePictures()
        isSalesCaseMissingOrder(salesCase) -> CompleteOrder()
        isSalesCaseMissingPriceBasedSurvey(customer, flowDataEntity) -> FillPriceBasedSurvey()
        isAssessmentDataUploadMissing(salesCase) -> UploadAssessmentData()
        // This comes before the approval wait, so a rejected customer whose form upload is
        // FINISHED is shown as completed rather than waiting.
        customer.state == CustomerState.REJECTED -> CompletedAlreadyUploaded()
        isCustomerWaitingForApproval(customer, salesCase) -> WaitForCustomerApproval()
        isCustomerNonEligible(customer, flowDataEntity) -> AdjustOrderForNonEligible()
        customer.state in listOf(CustomerState.APPROVED, CustomerState.REJECTED) -> CompletedAlreadyUploaded()
        else -> InvalidState()
    }
}

/**
 * Goes past approval through downpayment, second photos, handover, handover photos, technician
 * choice and completion. Most of those later predicates require isCustomerPastApprovalState, so an
 * unapproved customer whose upload was not skipped stops at the earlier steps.
 */
private fun getManagerFlowState(
    flowDataEntity: FlowDataEntity,
    customer: Customer,
    locationArea: LocationArea?,
    featureProvider: FeatureProvider
): FlowState {
    val salesCase = flowDataEntity.salesCase
    return when {
        isSalesCaseFailedOnRemote(salesCase) -> Failed()
        isCustomerMissingPhoneNumber(customer) -> AskPhoneNumber()
        isCustomerMissingAdditionalPhoneNumbers(customer) -> AddAdditionalPhoneNumbers()
        isCustomerMissingGender(customer) -> SelectGender()
        isCustomerMissingLeadSource(customer, featureProvider) -> SelectLeadSource()
        isCustomerMissingAddress(locationArea) -> InsertAddress()
        isCustomerMissingRegistration(customer) -> RegisterLead()
        isCustomerMissingApplicationForm(flowDataEntity, salesCase) -> AskApplicationFormQuestions()
        isCustomerMissingPictures(flowDataEntity, salesCase) -> TakePictures()
        isSalesCaseMissingOrder(salesCase) -> CompleteOrder()
        isSalesCaseMissingPriceBasedSurvey(customer, flowDataEntity) -> FillPriceBasedSurvey()
        isAssessmentDataUploadMissing(salesCase) -> UploadAssessmentData()
        // For managers a rejected customer gets its own CustomerRejected state, and because it is
        // checked here, the approval wait and later steps are never reached for that customer.
        customer.state == CustomerState.REJECTED -> CustomerRejected()

        isCustomerWaitingForApproval(customer, salesCase) -> WaitForCustomerApproval()
        isCustomerNonEligible(customer, flowDataEntity) -> AdjustOrderForNonEligible()
        // Order decides the step among past-approval states: an approved, eligible customer with
        // an unpaid downpayment gets AskDownpayment before any second-photo or handover step.
        isCustomerMissingPayment(customer, salesCase) -> AskDownpayment()
        isCustomerMissingSecondPhotos(customer, salesCase) -> TakePictures()
        // HandoverItems comes before handover photos and technician selection, so while the
        // handover record is null or incomplete those two steps are not offered.
        isFlowInHandoverState(customer, salesCase) -> HandoverItems()
        isCustomerMissingHandoverPictures(customer, salesCase, featureProvider) -> TakePictures()
        isTechnicianNotAssigned(customer, salesCase) -> SelectTechnician()
        isSaleComplete(customer, salesCase) -> Completed()
        else -> InvalidState()
    }
}

/**
 * In the manager chain this runs only after isFlowInHandoverState returned false. So when the
 * past-approval part holds, salesHandover is already known to be non-null and complete.
 */
private fun isSaleComplete(customer: Customer, salesCase: SalesCaseEntity): Boolean =
    isCustomerPastApprovalState(customer, salesCase) && salesCase.salesHandover?.isComplete!!

private fun isTechnicianNotAssigned(customer: Customer, salesCase: SalesCaseEntity): Boolean =
    isCustomerPastApprovalState(customer, salesCase) && salesCase.isTechnicianNotAssigned()

private fun isCustomerMissingHandoverPictures(
    customer: Customer,
    salesCase: SalesCaseEntity,
    featureProvider: FeatureProvider
) =
    isCustomerPastApprovalState(customer, salesCase)
            && !salesCase.isHandoverPhotoComplete
            && featureProvider.checkIfEnabled(FeatureName.HANDOVER_PHOTOS)

private fun isCustomerMissingPayment(customer: Customer, salesCase: SalesCaseEntity) =
    isCustomerPastApprovalState(customer, salesCase) && !salesCase.isPaymentComplete

/**
 * Second photos are not asked for when all attachments are already uploaded or when the
 * application form upload was SKIPPED, even though a skipped upload counts as past approval.
 */
private fun isCustomerMissingSecondPhotos(customer: Customer, salesCase: SalesCaseEntity): Boolean =
    isCustomerPastApprovalState(customer, salesCase)
            && !salesCase.isSecondCustomerPhotoComplete
            && (!customer.allAttachmentsUploaded) && salesCase.applicationFormUploadStatus != UploadStatus.SKIPPED.name


/**
 * A SKIPPED form upload counts as past approval. For example, a LEAD customer with status SKIPPED
 * goes on to the payment and handover steps without being APPROVED.
 */
private fun isCustomerPastApprovalState(customer: Customer, salesCase: SalesCaseEntity) =
    customer.state == CustomerState.APPROVED || salesCase.applicationFormUploadStatus == UploadStatus.SKIPPED.name

/**
 * Only an APPROVED customer can be non-eligible here, so eligibility is not questioned before
 * approval.
 */
private fun isCustomerNonEligible(customer: Customer, flowDataEntity: FlowDataEntity) =
    customer.state == CustomerState.APPROVED && !flowDataEntity.informationExtras.isCustomerEligible()

/**
 * Waiting means the form upload reached FINISHED but approval has not arrived. A customer whose
 * upload was SKIPPED never matches this.
 */
private fun isCustomerWaitingForApproval(customer: Customer, salesCase: SalesCaseEntity) =
    customer.state != CustomerState.APPROVED && salesCase.applicationFormUploadStatus == UploadStatus.FINISHED.name

/**
 * PENDING means the form data still has to be sent, so the flow asks for the upload before any
 * approval state.
 */
private fun isAssessmentDataUploadMissing(salesCase: SalesCaseEntity) =
    salesCase.applicationFormUploadStatus == UploadStatus.PENDING.name

/**
 * The price survey is only asked for while the customer is a LEAD or the lead upload was skipped,
 * and only if informationExtras says it is needed.
 */
private fun isSalesCaseMissingPriceBasedSurvey(customer: Customer, flowDataEntity: FlowDataEntity) =
    isCustomerInLeadState(customer) && flowDataEntity.informationExtras.isPriceBasedSurveyNeeded()

/**
 * An order is missing both when there is none and when it exists but is not marked complete.
 */
private fun isSalesCaseMissingOrder(salesCase: SalesCaseEntity) =
    salesCase.salesOrder == null || !salesCase.salesOrder?.isComplete!!

private fun isCustomerMissingPictures(flowDataEntity: FlowDataEntity, salesCase: SalesCaseEntity) =
    flowDataEntity.informationExtras.isCustomerPhotosEnabled() && !salesCase.isPhotoComplete

private fun isCustomerMissingApplicationForm(
    flowDataEntity: FlowDataEntity,
    salesCase: SalesCaseEntity
): Boolean = flowDataEntity.informationExtras.isKycSurveyNeeded() && !salesCase.isApplicationFormComplete

/**
 * Registration counts as done when the customer is present on the remote or the lead upload was
 * skipped.
 */
private fun isCustomerMissingRegistration(customer: Customer): Boolean =
    !(customer.presentOnRemote || customer.isLeadUploadSkipped)


/**
 * A null area and an area carrying the invalid id are both treated as no address.
 */
private fun isCustomerMissingAddress(locationArea: LocationArea?): Boolean =
    locationArea == null || locationArea.id == LocationAreaId.invalid()

/**
 * A lead source is asked for only when the customer is not on the remote, holds the invalid
 * category id and the LEAD_SOURCE feature is on. If any one of these fails, the step is skipped.
 */
private fun isCustomerMissingLeadSource(
    customer: Customer,
    featureProvider: FeatureProvider
) = !(customer.presentOnRemote || customer.leadSourceId != CategoryId.invalid())
        && featureProvider.checkIfEnabled(FeatureName.LEAD_SOURCE)

/**
 * A customer already present on the remote is never asked for gender, even if it is null locally.
 */
private fun isCustomerMissingGender(customer: Customer): Boolean =
    !(customer.presentOnRemote || customer.gender != null)

/**
 * Presence on the remote likewise bypasses the additional phone numbers step.
 */
private fun isCustomerMissingAdditionalPhoneNumbers(customer: Customer): Boolean =
    !(customer.presentOnRemote || customer.isAdditionalPhoneNumbersComplete)

private fun isCustomerMissingPhoneNumber(customer: Customer): Boolean {
    // Unlike the other customer checks there is no remote bypass here: an empty main number always
    // triggers AskPhoneNumber.
    return customer.mainPhoneNumber.isEmpty()
}

private fun isSalesCaseFailedOnRemote(salesCase: SalesCaseEntity) = salesCase.hasFailureOnRemote

private fun isFlowInHandoverState(
    customer: Customer,
    salesCase: SalesCaseEntity
): Boolean = isCustomerPastApprovalState(customer, salesCase) &&
        (salesCase.salesHandover == null || !salesCase.salesHandover?.isComplete!!)

/**
 * A skipped lead upload counts as lead state even when the customer state is something else.
 */
private fun isCustomerInLeadState(customer: Customer): Boolean {
    return customer.state == CustomerState.LEAD || customer.isLeadUploadSkipped
}

/**
 * Chooses the end state for cases that retrieveState sent here.
 */
private fun getSaleCompletedState(salesCaseEntity: SalesCaseEntity, customer: Customer): FlowState {
    return when {
        // The unpaid downpayment check comes before ClosedState. For example, a case with a
        // non-empty closedAt and dpPaid false shows MissingPayment even though it is closed.
        !salesCaseEntity.closedAt.isNullOrEmpty() && !salesCaseEntity.dpPaid -> MissingPayment()
        salesCaseEntity.isClosedOrHandedOver() -> ClosedState()
        // Reached for a passive customer whose sales case is neither closed nor handed over.
        customer.state == CustomerState.PASSIVE -> CustomerPassive()
        else -> InvalidState()
    }
}
