/*
 * Wires the sales flow into Koin: repositories, the per-card use cases, the view models, and a
 * sales flow controller that lives in a named scope. Most card use cases are factories that take a
 * FlowData argument, which callers supply through parametersOf when they resolve them. The
 * controller is built once per sales case, inside a scope whose id comes from getSalesCaseScopeId.
 * The module itself is private and is reached only through getSalesFlowModule.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.data.repository.ContractorRepositoryImpl
import ee.pelrirex.data.repository.LeadRepositoryImpl
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.ContractorRepository
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.salesflow.GetFlowDataUseCase
import ee.pelrirex.domain.salesflow.GetFlowDataUseCaseImpl
import ee.pelrirex.domain.salesflow.HandoverCardUseCase
import ee.pelrirex.domain.salesflow.OrderCardUseCase
import ee.pelrirex.domain.salesflow.PaymentCardUseCase
import ee.pelrirex.domain.salesflow.PhotosCardUseCase
import ee.pelrirex.domain.salesflow.PhotosCardUseCaseImpl
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.salesflow.SalesFlowControllerImpl
import ee.pelrirex.domain.salesflow.TechnicianSelectionCardUseCase
import ee.pelrirex.domain.salesflow.TechnicianSelectionCardUseCaseImpl
import ee.pelrirex.domain.salesflow.cards.approval.CustomerApprovalUseCase
import ee.pelrirex.domain.salesflow.cards.approval.CustomerApprovalUseCaseImpl
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import ee.pelrirex.domain.salesflow.CardsProvider
import ee.pelrirex.paygeeapp.salesflow.cards.FlowCardViewFactory
import ee.pelrirex.domain.salesflow.CustomerNameUseCase
import ee.pelrirex.domain.salesflow.CustomerPhoneNumberUseCase
import ee.pelrirex.domain.salesflow.AdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.VerifyAdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.CustomerGenderUseCase
import ee.pelrirex.domain.salesflow.LeadSourceUseCase
import ee.pelrirex.domain.salesflow.LocationAreaCardUseCase
import ee.pelrirex.domain.salesflow.cards.lead.UploadLeadUseCase
import ee.pelrirex.domain.salesflow.note.SaveNoteUseCase
import ee.pelrirex.domain.portfoliohealth.GroupedByLocationUseCase
import ee.pelrirex.paygeeapp.salesflow.SalesFlowActivity
import ee.pelrirex.paygeeapp.salesflow.SalesFlowViewModel
import ee.pelrirex.paygeeapp.salesflow.note.NoteViewModel
import ee.pelrirex.paygeeapp.salesflow.PhoneNumberDialogViewModel
import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.GroupedFollowUpsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel

/**
 * Kept private, so other code loads it only through getSalesFlowModule.
 */
private val salesFlowModule = module {
    // Declared with single, so one instance serves the whole Koin container and is shared across
    // all sales cases, unlike the factories below.
    single<GetFlowDataUseCase> {
        GetFlowDataUseCaseImpl(repo = get())
    }
    // Declared with factory, so each injection builds a new LeadRepositoryImpl from the current
    // bindings of its dependencies.
    factory<LeadRepository> {
        LeadRepositoryImpl(
            leadApi = get(),
            formatter = get(),
            apiErrorHandler = get(),
            customerDao = get(),
            appDataStorage = get(),
        )
    }
    factory<ContractorRepository> {
        ContractorRepositoryImpl(
            coreApi = get(),
            contractorDao = get(),
            appDataStorage = get(),
            userDataStorage = get(),
            apiErrorHandler = get(),
        )
    }
    // The destructured FlowData has to be supplied with parametersOf when this is resolved; a
    // plain get() without it fails at runtime.
    factory<HandoverCardUseCase> { (flowData: FlowData) ->
        HandoverCardUseCase(
            handoverScanItemsHelper = get(),
            flowData = flowData
        )
    }
    // Takes no parameters, unlike the other card use cases here, so a plain get() resolves it.
    factory<PhotosCardUseCase> {
        PhotosCardUseCaseImpl(
            salesCasesRepository = get(),
            userRepository = get()
        )
    }
    // Callers must pass flowData and then isSecondOrder, in that order. Only the local sales case
    // id is taken from flowData.
    factory<OrderCardUseCase> { (flowData: FlowData, isSecondOrder: Boolean) ->
        OrderCardUseCase(
            productLinesRepo = get(),
            appDataStorage = get(),
            userDataStorage = get(),
            salesCaseRepo = get(),
            flowDataRepo = get(),
            dateTime = get(),
            salesCaseId = flowData.salesCase.localSalesCaseId,
            isSecondOrder = isSecondOrder
        )
    }
    // Callers get the interface type; the whole FlowData is handed to the implementation.
    factory<CustomerApprovalUseCase> { (flowData: FlowData) ->
        CustomerApprovalUseCaseImpl(
            flowDataRepository = get(),
            salesCasesRepository = get(),
            customersRepository = get(),
            userDataStorage = get(),
            flowData = flowData
        )
    }
    // Needs FlowData from the caller, just like the handover and approval cards.
    factory<PaymentCardUseCase> { (flowData: FlowData) ->
        PaymentCardUseCase(
            salesCaseRepo = get(),
            userRepository = get(),
            appDataStorage = get(),
            paymentAccountRepository = get(),
            featureProvider = get(),
            flowData = flowData
        )
    }
    // Follows the same parametersOf(flowData) pattern and binds the Impl behind the interface.
    factory<TechnicianSelectionCardUseCase> { (flowData: FlowData) ->
        TechnicianSelectionCardUseCaseImpl(
            repository = get(),
            flowData = flowData
        )
    }
    // The bindings from here on use definition values declared outside this module instead of
    // inline lambdas; with factory, every resolution still creates a new instance.
    factory<CardsProvider>(definition = CardsProviderFactory)
    factory<FlowCardViewFactory>(definition = FlowCardViewFactoryDefinition)
    factory<CustomerNameUseCase>(definition = CustomerNameUseCaseFactory)
    factory<CustomerPhoneNumberUseCase>(definition = CustomerPhoneNumberUseCaseDefinition)
    factory<AdditionalPhoneNumbersUseCase>(definition = SalesFlowAdditionalPhoneNumbersFactory)
    factory<VerifyAdditionalPhoneNumbersUseCase>(definition = VerifyAdditionalPhoneNumbersUseCaseDefinition)
    factory<CustomerGenderUseCase>(definition = SalesFlowCustomerGenderFactory)
    factory<LeadSourceUseCase>(definition = SalesFlowLeadSourceFactory)
    factory<LocationAreaCardUseCase>(definition = SalesFlowLocationAreaCardFactory)
    factory<UploadLeadUseCase>(definition = SalesFlowUploadLeadFactory)
    factory<SaveNoteUseCase>(definition = SaveNoteUseCaseFactory)
    factory<GroupedByLocationUseCase>(definition = SalesFlowGroupedByLocationFactory)
    // viewModel bindings are kept per ViewModelStoreOwner by Koin's Android support, so they
    // outlive configuration changes in a way factories do not.
    viewModel<SalesFlowViewModel>(definition = SalesFlowViewModelFactory)
    viewModel<NoteViewModel>(definition = NoteViewModelFactory)
    viewModel<PhoneNumberDialogViewModel>(definition = PhoneNumberDialogViewModelDefinition)
    viewModel<GroupedFollowUpsViewModel>(definition = SalesFlowGroupedFollowUpsViewModelFactory)
    // Definitions in this block resolve only from a scope created with the qualifier
    // named(SalesFlowActivity.SCOPE_NAME), such as the one getSalesFlowController opens.
    scope(named(SalesFlowActivity.SCOPE_NAME)) {
        // Scoped means the first get in a scope instance builds the controller with the given id;
        // later gets in that same scope return that instance and ignore any new parameters.
        scoped<SalesFlowController> { (localSalesCaseId: LocalSalesCaseId) ->
            SalesFlowControllerImpl(
                cardsProvider = get(),
                flowDataRepository = get(),
                salesCaseId = localSalesCaseId,
            )
        }
    }
}

/**
 * The id is the prefix followed by the string form of toEntity(); for example, if toEntity()
 * yields 42, the id is "salesFlowScope42". Cases whose entity values print the same end up sharing
 * one scope.
 */
fun getSalesCaseScopeId(salesCaseId: LocalSalesCaseId): String {
    return "salesFlowScope${salesCaseId.toEntity()}"
}

// Each sales case has its own Koin scope, so its controller is shared within that case.
fun Scope.getSalesFlowController(salesCaseId: LocalSalesCaseId): SalesFlowController {
    // getOrCreateScope reuses an existing scope with this id, so repeated calls for one case
    // return the same controller. The scope is not closed here, so the controller lives until
    // something closes that scope.
    return getKoin().getOrCreateScope(
        scopeId = getSalesCaseScopeId(salesCaseId),
        qualifier = named(SalesFlowActivity.SCOPE_NAME),
    ).get {
        // salesCaseId is passed on every call, but it only takes effect when the scoped controller
        // is first created.
        parametersOf(salesCaseId)
    }
}

/**
 * Exposes the private module so it can be loaded into Koin.
 */
fun getSalesFlowModule() = salesFlowModule
