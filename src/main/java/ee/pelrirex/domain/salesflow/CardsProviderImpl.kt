/*
 * Chooses which sales-flow cards to show for a customer's flow data. A base list is picked from
 * the customer state, the lead-upload-skipped flag, the application form upload status, a feature
 * flag and order completeness. Three filters then run in a fixed order: idle cards the feature
 * provider disables are dropped, then the second-photos card, then the technician-selection card.
 * Every returned card is one of the shared instances in cardList, so a status set on a returned
 * card is still there on later calls.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.CustomerState.ACTIVE
import ee.pelrirex.domain.model.CustomerState.APPLIED
import ee.pelrirex.domain.model.CustomerState.APPROVED
import ee.pelrirex.domain.model.CustomerState.INACTIVE
import ee.pelrirex.domain.model.CustomerState.LEAD
import ee.pelrirex.domain.model.CustomerState.PASSIVE
import ee.pelrirex.domain.model.CustomerState.REJECTED
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.SalesCase
import ee.pelrirex.domain.model.UploadStatus
import ee.pelrirex.domain.salesflow.CardType.*
import ee.pelrirex.domain.salesflow.SalesFlowController.CardStatus.IDLE

class CardsProviderImpl(
    private val featureProvider: FeatureProvider,
): CardsProvider {

    /**
     * This is the master list, created once per provider with every status IDLE. Each base list
     * filters it, so the returned cards keep this order unless two filtered lists are
     * concatenated.
     */
    private val cardList = listOf(
        CardImpl(CUSTOMER_NAME, IDLE),
        CardImpl(CUSTOMER_PHONE_NUMBER, IDLE),
        CardImpl(CUSTOMER_ADDITIONAL_PHONE_NUMBERS, IDLE),
        CardImpl(CUSTOMER_GENDER, IDLE),
        CardImpl(LEAD_SOURCE, IDLE),
        CardImpl(LOCATION_AREA, IDLE),
        CardImpl(UPLOAD_LEAD, IDLE),
        CardImpl(KYC_SURVEY, IDLE),
        CardImpl(CUSTOMER_PHOTOS, IDLE),
        CardImpl(ORDER, IDLE),
        CardImpl(PRICE_BASED_SURVEY, IDLE),
        CardImpl(UPLOAD_ASSESSMENT_DATA, IDLE),
        CardImpl(CHECK_CUSTOMER_APPROVAL, IDLE),
        CardImpl(CUSTOMER_NON_ELIGIBLE_ORDER, IDLE),
        CardImpl(UPLOAD_SECOND_ORDER, IDLE),
        CardImpl(PAYMENT, IDLE),
        CardImpl(SECOND_CUSTOMER_PHOTOS, IDLE),
        CardImpl(HANDOVER, IDLE),
        CardImpl(HANDOVER_PHOTOS, IDLE),
        CardImpl(TECHNICIAN_SELECTION, IDLE),
        CardImpl(SALE_COMPLETED, IDLE)
    )

    // List of cards that should be shown for Sales process
    private val saleCardList = listOf(
        ORDER,
        PRICE_BASED_SURVEY,
        UPLOAD_ASSESSMENT_DATA,
        CHECK_CUSTOMER_APPROVAL,
        CUSTOMER_NON_ELIGIBLE_ORDER,
        UPLOAD_SECOND_ORDER,
        PAYMENT,
        SECOND_CUSTOMER_PHOTOS,
        HANDOVER,
        HANDOVER_PHOTOS,
        TECHNICIAN_SELECTION,
        SALE_COMPLETED
    )

    // List of cards that should be shown for new Lead
    private val newLeadCardList = listOf(
        CUSTOMER_NAME,
        CUSTOMER_PHONE_NUMBER,
        CUSTOMER_ADDITIONAL_PHONE_NUMBERS,
        CUSTOMER_GENDER,
        LEAD_SOURCE,
        LOCATION_AREA,
        UPLOAD_LEAD
    )

    // List of cards that should be shown for Lead assessment
    private val leadAssessmentCardList = listOf(
        KYC_SURVEY,
        CUSTOMER_PHOTOS,
        ORDER,
        PRICE_BASED_SURVEY,
        UPLOAD_ASSESSMENT_DATA,
        CHECK_CUSTOMER_APPROVAL
    )

    // List of cards that should be shown for approved customer
    private val approvedCustomerCardList = listOf(
        ORDER,
        CHECK_CUSTOMER_APPROVAL,
        CUSTOMER_NON_ELIGIBLE_ORDER,
        UPLOAD_SECOND_ORDER,
        PAYMENT,
        SECOND_CUSTOMER_PHOTOS,
        HANDOVER,
        HANDOVER_PHOTOS,
        TECHNICIAN_SELECTION,
        SALE_COMPLETED
    )

    /**
     * Exclusion runs first and checks status and feature flags. The two later filters depend only
     * on attachments and sales case fields.
     */
    override fun getCards(flowData: FlowData): List<Card> =
        getBaseCardList(flowData).let {
            it.filterExcluded(flowData = flowData)
        }.filterSecondCustomerPhotosCard(
            customerAttachments = flowData.customer.attachments,
            salesCase = flowData.salesCase,
        ).filterTechnicianSelection(
            installationTechnicianRequired = flowData.salesCase.installationTechnicianRequired
        )

    private fun getBaseCardList(flowData: FlowData): List<CardImpl> {
        val customer = flowData.customer
        val salesCase = flowData.salesCase
        // The first matching branch wins. A customer who is APPROVED but has isLeadUploadSkipped
        // set takes the first branch, not the APPROVED one.
        return when {
            customer.state == APPLIED ||
                customer.state == INACTIVE ||
                customer.state == LEAD ||
                customer.isLeadUploadSkipped -> {
                when {
                    // When the application form upload was skipped, these customers jump to the
                    // approved-customer cards and get no assessment cards.
                    salesCase.applicationFormUploadStatus == UploadStatus.SKIPPED -> cardList.filter {
                        it.type in approvedCustomerCardList
                    }
                    else -> cardList.filter { it.type in leadAssessmentCardList }
                }
            }
            customer.state == APPROVED -> cardList.filter { it.type in approvedCustomerCardList }
            customer.state == ACTIVE -> cardList.filter { it.type in saleCardList }
            customer.state == PASSIVE || customer.state == REJECTED ->
                TODO("What should happen for these states?")
            else -> {
                when {
                    // When lead registration is mandatory, only the new-lead cards show, even if
                    // the order is already complete.
                    featureProvider.checkIfEnabled(FeatureName.LEAD_REGISTRATION_MANDATORY) -> cardList.filter {
                        it.type in newLeadCardList
                    }
                    // Order is complete and no down payment is required: show assessment and approved-customer cards
                    salesCase.order.isComplete && !salesCase.isDownpaymentRequired -> cardList.filter {
                        // The union is only used as a membership test on cardList, so a type in
                        // both lists, such as ORDER, yields one card in cardList order.
                        it.type in (approvedCustomerCardList + leadAssessmentCardList)
                    }
                    else -> cardList.filter {
                        it.type in newLeadCardList
                    } + cardList.filter {
                        it.type in leadAssessmentCardList
                    }
                }
            }
        }
    }

    /**
     * SECOND_CUSTOMER_PHOTOS card disappears if all attachments have been uploaded
     * or the application form upload was skipped
     */
    private fun List<Card>.filterSecondCustomerPhotosCard(
        customerAttachments: List<Attachment>,
        salesCase: SalesCase,
    ): List<Card> {
        // This check is needed because all() is true on an empty list. Without it, a customer with
        // no attachments would lose the card. With zero attachments the card stays unless the form
        // upload was skipped.
        val hasAttachments = customerAttachments.isNotEmpty()
        val allAttachmentsUploaded = customerAttachments.all { it.uploaded }
        val appFormUploadStatusSkipped = salesCase.applicationFormUploadStatus == UploadStatus.SKIPPED
        // The card is removed if at least one attachment exists and every one is uploaded, or if
        // the form upload was skipped. All other cards pass through.
        return filterNot { it.type == SECOND_CUSTOMER_PHOTOS && ((hasAttachments && allAttachmentsUploaded) || appFormUploadStatusSkipped) }
    }

    /**
     * TECHNICIAN_SELECTION card disappears if installation process can be started without selected technician
     */
    private fun List<Card>.filterTechnicianSelection(
        installationTechnicianRequired: Boolean,
    ): List<Card> {
        // Cards of every other type are kept. TECHNICIAN_SELECTION stays only while a technician
        // is required.
        return filterNot { it.type == TECHNICIAN_SELECTION && !installationTechnicianRequired }
    }

    private fun List<Card>.filterExcluded(
        flowData: FlowData,
    ): List<Card> = filterNot {
        // Only IDLE cards can be excluded. A card whose status has moved past IDLE stays even if
        // its feature is disabled.
        it.status == IDLE && shouldBeExcluded(it.type, flowData)
    }

    private fun shouldBeExcluded(
        cardType: CardType,
        flowData: FlowData,
    ): Boolean {
        // Whether a card type is disabled is decided entirely by the feature provider, using the
        // card type and the flow data.
        return featureProvider.isDisabled(cardType = cardType, flowData)
    }

}
