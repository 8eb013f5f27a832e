/*
 * Attaches a display string resource to every sales case state in a list of FlowData. The
 * extension maps each element's internalState to an R.string id and stores it in that state's
 * messageId. The states are changed in place, so the items of the receiver list change as well.
 * The returned list is new, but it holds the same FlowData objects.
 */
package ee.pelrirex.paygeeapp.util

import ee.pelrirex.domain.model.AddAdditionalPhoneNumbers
import ee.pelrirex.domain.model.AdjustOrderForNonEligible
import ee.pelrirex.domain.model.AskApplicationFormQuestions
import ee.pelrirex.domain.model.AskDownpayment
import ee.pelrirex.domain.model.AskPhoneNumber
import ee.pelrirex.domain.model.ClosedState
import ee.pelrirex.domain.model.CompleteOrder
import ee.pelrirex.domain.model.Completed
import ee.pelrirex.domain.model.CompletedAlreadyUploaded
import ee.pelrirex.domain.model.CustomerPassive
import ee.pelrirex.domain.model.CustomerRejected
import ee.pelrirex.domain.model.Failed
import ee.pelrirex.domain.model.FillPriceBasedSurvey
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.HandoverItems
import ee.pelrirex.domain.model.InsertAddress
import ee.pelrirex.domain.model.InvalidState
import ee.pelrirex.domain.model.MissingPayment
import ee.pelrirex.domain.model.RegisterLead
import ee.pelrirex.domain.model.SelectGender
import ee.pelrirex.domain.model.SelectLeadSource
import ee.pelrirex.domain.model.SelectTechnician
import ee.pelrirex.domain.model.TakePictures
import ee.pelrirex.domain.model.UploadAssessmentData
import ee.pelrirex.domain.model.WaitForCustomerApproval
import ee.pelrirex.paygeeapp.R

/**
 * Any earlier messageId is overwritten. An empty list returns an empty list.
 */
fun List<FlowData>.addSalesCaseStatesValue(): List<FlowData> {
    return map {
            // Because the when has no else and its value is assigned, it must cover every subtype
            // of the state type. Adding a state without a branch here stops compilation. Completed
            // and CompletedAlreadyUploaded share one message, and AskDownpayment maps to
            // missing_downpayment.
            it.internalState.messageId = when (it.internalState) {
                is ClosedState -> R.string.closed_at
                is AskPhoneNumber -> R.string.ask_phone_number
                is AddAdditionalPhoneNumbers -> R.string.add_additional_phone_numbers
                is SelectGender -> R.string.select_gender
                is SelectLeadSource -> R.string.select_lead_source
                is InsertAddress -> R.string.insert_address
                is AskApplicationFormQuestions -> R.string.ask_question
                is UploadAssessmentData -> R.string.upload_assessment_data
                is RegisterLead -> R.string.register_lead
                is CompleteOrder -> R.string.complete_order
                is FillPriceBasedSurvey -> R.string.fill_out_price_based_survey
                is WaitForCustomerApproval -> R.string.wait_for_approval
                is AdjustOrderForNonEligible -> R.string.adjust_order
                is TakePictures -> R.string.take_pictures
                is AskDownpayment -> R.string.missing_downpayment
                is HandoverItems -> R.string.handover_items
                is CustomerRejected -> R.string.customer_rejected
                is MissingPayment -> R.string.missing_payments
                is SelectTechnician -> R.string.select_technician
                is Completed, is CompletedAlreadyUploaded -> R.string.complete_sales_case
                is Failed -> R.string.failed_sales_case
                is CustomerPassive -> R.string.customer_already_passive
                is InvalidState -> R.string.invalid_state
            }
            // Returns the same instance, now carrying its updated messageId.
            it
        }
}
