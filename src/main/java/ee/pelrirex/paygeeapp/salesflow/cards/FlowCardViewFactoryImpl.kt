/*
 * Maps a CardType to the two things needed to show one step of the sales flow: an Android layout
 * resource id from getFlowCardLayout, and a FlowCardView from getFlowCardInfo. Each card view
 * wraps a view model. Every view model receives the shared sales flow controller, and most also
 * receive the shared tracker. Most also get a use case resolved from Koin with the FlowData as a
 * definition parameter. Several card types share one layout and one builder, told apart by a flag
 * or by the CardType handed on. The class holds no state beyond its three constructor
 * dependencies, so the methods can be called in any order and repeatedly.
 */
package ee.pelrirex.paygeeapp.salesflow.cards

import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.AdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.ApplicationFormUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.CustomerGenderUseCase
import ee.pelrirex.domain.salesflow.CustomerNameUseCase
import ee.pelrirex.domain.salesflow.CustomerPhoneNumberUseCase
import ee.pelrirex.domain.salesflow.HandoverCardUseCase
import ee.pelrirex.domain.salesflow.LeadSourceUseCase
import ee.pelrirex.domain.salesflow.LocationAreaCardUseCase
import ee.pelrirex.domain.salesflow.OrderCardUseCase
import ee.pelrirex.domain.salesflow.PaymentCardUseCase
import ee.pelrirex.domain.salesflow.PhotosCardUseCase
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.TechnicianSelectionCardUseCase
import ee.pelrirex.domain.salesflow.UploadAssessmentDataUseCaseImpl
import ee.pelrirex.domain.salesflow.cards.approval.CustomerApprovalUseCase
import ee.pelrirex.domain.salesflow.cards.lead.UploadLeadUseCase
import ee.pelrirex.domain.salesflow.cards.pricebasedsurvey.PriceBasedSurveyUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.base.FlowCardView
import ee.pelrirex.paygeeapp.salesflow.cards.applicationform.ApplicationFormCard
import ee.pelrirex.paygeeapp.salesflow.cards.applicationform.ApplicationFormCardViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.applicationform.UploadAssessmentDataCard
import ee.pelrirex.paygeeapp.salesflow.cards.applicationform.UploadAssessmentDataViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.approval.CustomerApprovalCard
import ee.pelrirex.paygeeapp.salesflow.cards.approval.CustomerApprovalCardViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.completed.SaleCompletedCard
import ee.pelrirex.paygeeapp.salesflow.cards.completed.SaleCompletedViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.customer.gender.CustomerGenderCard
import ee.pelrirex.paygeeapp.salesflow.cards.customer.gender.CustomerGenderViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.customer.name.CustomerNameCard
import ee.pelrirex.paygeeapp.salesflow.cards.customer.name.CustomerNameViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber.AdditionalPhoneNumbersCard
import ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber.AdditionalPhoneNumbersViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber.CustomerPhoneNumberCard
import ee.pelrirex.paygeeapp.salesflow.cards.customer.phoneNumber.CustomerPhoneNumberViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.customer.source.LeadSourceCard
import ee.pelrirex.paygeeapp.salesflow.cards.customer.source.LeadSourceViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.handover.HandoverCard
import ee.pelrirex.paygeeapp.salesflow.cards.handover.HandoverCardViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.lead.RegisterLeadCard
import ee.pelrirex.paygeeapp.salesflow.cards.lead.RegisterLeadCardViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.locationarea.LocationAreaCard
import ee.pelrirex.paygeeapp.salesflow.cards.locationarea.LocationAreaCardViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.order.OrderCard
import ee.pelrirex.paygeeapp.salesflow.cards.order.OrderCardViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.payment.PaymentCard
import ee.pelrirex.paygeeapp.salesflow.cards.payment.PaymentCardViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.photos.PhotosCard
import ee.pelrirex.paygeeapp.salesflow.cards.photos.PhotosCardViewModel
import ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey.PriceBasedSurveyCard
import ee.pelrirex.paygeeapp.salesflow.cards.pricebasedsurvey.PriceBasedSurveyCardViewModelImpl
import ee.pelrirex.paygeeapp.salesflow.cards.technicianselection.TechnicianSelectionCard
import ee.pelrirex.paygeeapp.salesflow.cards.technicianselection.TechnicianSelectionCardViewModel
import ee.pelrirex.paygeeapp.util.Tracker

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * The same controller, feature provider and tracker instances are handed to every view model built
 * here. KoinComponent supplies the inject and get calls used in the builders, which resolve
 * against the global Koin container.
 */
class FlowCardViewFactoryImpl(
    private val salesFlowController: SalesFlowController,
    private val featureProvider: FeatureProvider,
    private val tracker: Tracker) : FlowCardViewFactory, KoinComponent {

    /**
     * The when has no else branch, so adding a CardType constant stops compilation until this map
     * and the one in getFlowCardInfo both cover it.
     */
    override fun getFlowCardLayout(type: CardType): Int {
        return when (type) {
            CardType.CUSTOMER_NAME -> R.layout.customer_name_card
            CardType.CUSTOMER_PHONE_NUMBER -> R.layout.customer_phone_number_card
            CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS -> R.layout.additional_phone_numbers_card
            CardType.CUSTOMER_GENDER -> R.layout.customer_gender_card
            // A non-eligible order reuses the plain order layout. getFlowCardInfo tells the two
            // apart only by the isSecondOrder flag given to createOrderCard.
            CardType.CUSTOMER_NON_ELIGIBLE_ORDER,
            CardType.ORDER -> R.layout.order_card
            CardType.LEAD_SOURCE -> R.layout.lead_source_card
            CardType.PRICE_BASED_SURVEY -> R.layout.price_based_survey_card
            CardType.CHECK_CUSTOMER_APPROVAL -> R.layout.approval_card
            CardType.LOCATION_AREA -> R.layout.location_area_card
            CardType.UPLOAD_LEAD -> R.layout.register_lead_card
            // All three photo steps share one layout. The CardType itself is passed into
            // PhotosCard so the card can tell which step it is showing.
            CardType.CUSTOMER_PHOTOS,
            CardType.SECOND_CUSTOMER_PHOTOS,
            CardType.HANDOVER_PHOTOS -> R.layout.photos_card
            CardType.PAYMENT -> R.layout.payment_card
            CardType.HANDOVER -> R.layout.handover_card
            CardType.TECHNICIAN_SELECTION -> R.layout.technician_selection_card
            CardType.KYC_SURVEY -> R.layout.application_form_card
            CardType.UPLOAD_ASSESSMENT_DATA -> R.layout.upload_assessment_data_card
            CardType.SALE_COMPLETED -> R.layout.sale_complete_card
            // Reuses the upload assessment layout. getFlowCardInfo likewise routes this type
            // through createUploadApplicationFormCard, passing the type along.
            CardType.UPLOAD_SECOND_ORDER -> R.layout.upload_assessment_data_card
        }
    }

    /**
     * Builds a fresh card and view model on every call by dispatching to a private builder. Apart
     * from SALE_COMPLETED, every builder receives the caller's FlowData.
     */
    override fun getFlowCardInfo(type: CardType, flowData: FlowData): FlowCardView {
        return when (type) {
            CardType.CUSTOMER_NAME -> createCustomerNameCard(flowData)
            CardType.CUSTOMER_PHONE_NUMBER -> createCustomerPhoneNumberCard(flowData)
            CardType.CUSTOMER_ADDITIONAL_PHONE_NUMBERS -> createAdditionalPhoneNumbersCard(flowData)
            CardType.CUSTOMER_GENDER -> createCustomerGenderCard(flowData)
            CardType.LEAD_SOURCE -> createLeadSourceCard(flowData)
            CardType.ORDER -> createOrderCard(flowData)
            CardType.CHECK_CUSTOMER_APPROVAL -> createCustomerApprovalCard(flowData)
            CardType.PRICE_BASED_SURVEY -> createPriceBasedSurveyCard(flowData)
            CardType.LOCATION_AREA -> createLocationAreaCard(flowData)
            // The same builder serves CUSTOMER_PHOTOS, SECOND_CUSTOMER_PHOTOS and HANDOVER_PHOTOS,
            // with the type forwarded unchanged.
            CardType.CUSTOMER_PHOTOS -> createPhotosCard(type, flowData)
            CardType.PAYMENT -> createPaymentCard(flowData)
            CardType.SECOND_CUSTOMER_PHOTOS -> createPhotosCard(type, flowData)
            CardType.HANDOVER_PHOTOS -> createPhotosCard(type, flowData)
            CardType.HANDOVER -> createHandoverCard(flowData)
            CardType.UPLOAD_LEAD -> createRegisterLeadCard(flowData)
            CardType.TECHNICIAN_SELECTION -> createTechnicianSelectionCard(flowData)
            CardType.KYC_SURVEY -> createApplicationFormCard(flowData)
            // Both upload types share this builder. The explicit CardType is the only thing that
            // distinguishes them inside the view model.
            CardType.UPLOAD_ASSESSMENT_DATA -> createUploadApplicationFormCard(flowData, CardType.UPLOAD_ASSESSMENT_DATA)
            CardType.SALE_COMPLETED -> createSaleCompletedCard()
            // true marks the order as a second order. It reaches the use case as the second Koin
            // definition parameter.
            CardType.CUSTOMER_NON_ELIGIBLE_ORDER -> createOrderCard(flowData, true)
            CardType.UPLOAD_SECOND_ORDER -> createUploadApplicationFormCard(flowData, CardType.UPLOAD_SECOND_ORDER)
        }
    }

    private fun createLeadSourceCard(
        flowData: FlowData): LeadSourceCard {
        // by inject is a lazy delegate, so the use case is resolved on first read, which is the
        // constructor call below, still inside this method. parametersOf hands flowData to the
        // Koin definition, so that definition must accept a FlowData parameter.
        val leadSourceUseCase: LeadSourceUseCase by inject { parametersOf(flowData) }

        return LeadSourceCard(
            LeadSourceViewModelImpl(
                salesFlowController,
                leadSourceUseCase,
                tracker
            )
        )
    }

    private fun createRegisterLeadCard(
        flowData: FlowData,
    ): RegisterLeadCard {
        // Same lazy resolution with flowData as the parameter. This view model is one of the few
        // that also receives the feature provider.
        val uploadLeadUseCase: UploadLeadUseCase by inject { parametersOf(flowData) }

        return RegisterLeadCard(RegisterLeadCardViewModelImpl(
            salesFlowController,
            uploadLeadUseCase,
            featureProvider,
            tracker))
    }

    private fun createSaleCompletedCard(): SaleCompletedCard {
        // Needs no FlowData and no use case, only the shared controller and tracker.
        return SaleCompletedCard(SaleCompletedViewModel(salesFlowController, tracker))
    }

    private fun createPhotosCard(type: CardType, flowData: FlowData): PhotosCard {
        // Resolved eagerly with get() and without parameters, so this use case never sees
        // flowData. The FlowData reaches the view model directly instead.
        val useCase: PhotosCardUseCase = get()
        val model = PhotosCardViewModel(useCase, salesFlowController, flowData, tracker)
        return PhotosCard(model, type)
    }

    private fun createLocationAreaCard(
        flowData: FlowData): LocationAreaCard {
        // As elsewhere, the lazy delegate is first read in the constructor call on the next line.
        val useCase: LocationAreaCardUseCase by inject { parametersOf(flowData) }
        return LocationAreaCard(LocationAreaCardViewModel(useCase, salesFlowController, tracker))
    }

    private fun createCustomerNameCard(
        flowData: FlowData): CustomerNameCard {
        val useCase: CustomerNameUseCase by inject { parametersOf(flowData) }
        return CustomerNameCard(CustomerNameViewModel(salesFlowController, useCase, tracker))
    }

    private fun createCustomerPhoneNumberCard(
        flowData: FlowData,
    ): CustomerPhoneNumberCard {
        val useCase: CustomerPhoneNumberUseCase by inject { parametersOf(flowData) }
        return CustomerPhoneNumberCard(CustomerPhoneNumberViewModel(salesFlowController, useCase, tracker))
    }

    private fun createAdditionalPhoneNumbersCard(
        flowData: FlowData,
    ): AdditionalPhoneNumbersCard {
        // Unlike the other customer cards, this view model also takes the feature provider, as its
        // last argument.
        val useCase: AdditionalPhoneNumbersUseCase by inject { parametersOf(flowData) }
        return AdditionalPhoneNumbersCard(
            AdditionalPhoneNumbersViewModel(
                salesFlowController,
                useCase,
                tracker,
                featureProvider
            )
        )
    }

    private fun createCustomerGenderCard(
        flowData: FlowData
    ): CustomerGenderCard {
        val useCase: CustomerGenderUseCase by inject { parametersOf(flowData) }
        return CustomerGenderCard(CustomerGenderViewModel(salesFlowController, useCase, tracker))
    }

    private fun createApplicationFormCard(
        flowData: FlowData
    ): ApplicationFormCard {
        // Built directly rather than through Koin. It reads flowData.salesCase.localSalesCaseId
        // and flowData.customer once, at build time. The two get() calls are resolved by the
        // inferred constructor parameter types, so each type needs exactly one matching Koin
        // definition.
        val useCase =
            ApplicationFormUseCase(
                flowData.salesCase.localSalesCaseId,
                flowData.customer,
                get(),
                get()
            )

        // The third argument comes from get(), resolved by the view model's parameter type rather
        // than passed in from this factory.
        val viewModel = ApplicationFormCardViewModelImpl(useCase, salesFlowController, get())
        return ApplicationFormCard(viewModel)
    }

    private fun createUploadApplicationFormCard(
        flowData: FlowData, cardType: CardType
    ): UploadAssessmentDataCard {
        // Also constructed directly. Two dependencies come from get() by type, and the whole
        // FlowData is passed as the third argument.
        val useCase =
            UploadAssessmentDataUseCaseImpl(
                get(),
                get(),
                flowData
            )

        // cardType is forwarded so that UPLOAD_ASSESSMENT_DATA and UPLOAD_SECOND_ORDER can share
        // one view model class.
        val viewModel = UploadAssessmentDataViewModelImpl(useCase, salesFlowController, get(), cardType)
        return UploadAssessmentDataCard(viewModel)
    }

    /**
     * isSecondOrder defaults to false. Only the CUSTOMER_NON_ELIGIBLE_ORDER branch passes true.
     */
    private fun createOrderCard(
        flowData: FlowData,
        isSecondOrder: Boolean = false
    ): OrderCard {
        // Parameters reach the Koin definition positionally, flowData first and the flag second.
        // Reordering them here without changing the definition would feed the wrong values to the
        // use case.
        val useCase: OrderCardUseCase by inject { parametersOf(flowData, isSecondOrder) }
        // The two middle arguments are resolved by get() from their parameter types at
        // construction time.
        return OrderCard(
            OrderCardViewModel(useCase, salesFlowController, get(), get(), tracker)
        )
    }

    /**
     * Declared to return FlowCardView rather than the concrete PriceBasedSurveyCard. That is
     * enough for getFlowCardInfo, which only needs the common type.
     */
    private fun createPriceBasedSurveyCard(
        flowData: FlowData,
    ): FlowCardView {
        val useCase: PriceBasedSurveyUseCase by inject { parametersOf(flowData) }

        return PriceBasedSurveyCard(
            PriceBasedSurveyCardViewModelImpl(
                useCase,
                salesFlowController,
                tracker
            )
        )
    }

    private fun createCustomerApprovalCard(
        flowData: FlowData,
    ): FlowCardView {
        val useCase: CustomerApprovalUseCase by inject { parametersOf(flowData) }

        // This view model receives only the use case and the controller, with no tracker.
        return CustomerApprovalCard(
            CustomerApprovalCardViewModelImpl(
                useCase, salesFlowController)
        )
    }

    private fun createHandoverCard(flowData: FlowData): HandoverCard {
        // Lazy resolution with flowData as the only definition parameter, read immediately in the
        // constructor call below.
        val useCase: HandoverCardUseCase by inject { parametersOf(flowData) }
        return HandoverCard(HandoverCardViewModel(useCase, salesFlowController, tracker))
    }

    private fun createTechnicianSelectionCard(
        flowData: FlowData
    ): TechnicianSelectionCard {
        val useCase: TechnicianSelectionCardUseCase by inject { parametersOf(flowData) }
        return TechnicianSelectionCard(TechnicianSelectionCardViewModel(useCase, salesFlowController, tracker))
    }

    private fun createPaymentCard(
        flowData: FlowData,
    ): PaymentCard {
        // Note the argument order here: the controller comes before the use case, unlike the
        // handover and technician selection view models.
        val useCase: PaymentCardUseCase by inject { parametersOf(flowData) }
        return PaymentCard(PaymentCardViewModel(salesFlowController, useCase, tracker))
    }
}
