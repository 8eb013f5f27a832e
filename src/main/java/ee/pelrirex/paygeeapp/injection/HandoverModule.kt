/*
 * Wires the handover feature into Koin: repository-backed helpers, the use cases built on them,
 * and the three screen view models. The helpers form a chain. TrackingModeHelper feeds
 * HandoverStocksHelper, and both feed HandoverItemsHelper together with HandoverScanItemsHelper.
 * HandoverUseCase then combines the items and scan helpers with repositories and user storage.
 * Every non-view-model binding is a factory, so each lookup builds a fresh instance and no state
 * is shared through the container. View models take their ids as runtime parameters supplied by
 * the caller.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.handover.HandoverItemsHelper
import ee.pelrirex.domain.handover.HandoverItemsHelperImpl
import ee.pelrirex.domain.handover.HandoverScanItemsHelper
import ee.pelrirex.domain.handover.HandoverScanItemsHelperImpl
import ee.pelrirex.domain.handover.HandoverStocksHelper
import ee.pelrirex.domain.handover.HandoverStocksHelperImpl
import ee.pelrirex.domain.handover.HandoverUseCase
import ee.pelrirex.domain.handover.HandoverUseCaseImpl
import ee.pelrirex.domain.handover.ProductSelectionUseCase
import ee.pelrirex.domain.handover.ProductSelectionUseCaseImpl
import ee.pelrirex.domain.handover.ScannerUseCase
import ee.pelrirex.domain.handover.ScannerUseCaseImpl
import ee.pelrirex.domain.handover.TrackingModeHelper
import ee.pelrirex.domain.handover.TrackingModeHelperImpl
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.ProductId
import ee.pelrirex.domain.model.SalesArticleId
import ee.pelrirex.domain.model.SalesProductId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.ProductsRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.paygeeapp.handover.HandoverViewModel
import ee.pelrirex.paygeeapp.handover.productselection.ProductSelectionViewModel
import ee.pelrirex.paygeeapp.handover.scanner.ScannerViewModel
import ee.pelrirex.paygeeapp.util.PermissionProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val handoverModule = module {

    // This sits at the bottom of the helper chain, and the stocks and items helpers both obtain it
    // through get().
    factory<TrackingModeHelper> {
        TrackingModeHelperImpl(
            productsRepository = get<ProductsRepository>(),
        )
    }

    factory<HandoverStocksHelper> {
        HandoverStocksHelperImpl(
            userRepository = get<UserRepository>(),
            trackingModeHelper = get(),
        )
    }

    // HandoverScanItemsHelper is declared below this binding. That is fine because Koin resolves
    // get() only when an instance is created, so declaration order inside the module does not
    // matter.
    factory<HandoverItemsHelper> {
        HandoverItemsHelperImpl(
            productsRepository = get<ProductsRepository>(),
            trackingModeHelper = get(),
            handoverStocksHelper = get(),
            handoverScanItemsHelper = get(),
        )
    }

    factory<HandoverScanItemsHelper> {
        HandoverScanItemsHelperImpl(
            productsRepository = get<ProductsRepository>(),
            catalogRepository = get<CatalogRepository>(),
        )
    }

    // Because the helpers are factories, this use case receives its own HandoverScanItemsHelper,
    // separate from the one built inside its HandoverItemsHelper.
    factory<HandoverUseCase> {
        HandoverUseCaseImpl(
            salesCasesRepository = get<SalesCasesRepository>(),
            linesRepo = get<CatalogRepository>(),
            handoverItemsHelper = get(),
            handoverScanItemsHelper = get(),
            userDataStorage = get<UserDataStorage>(),
        )
    }

    // The caller must pass the sales case id as a parameter. The same id goes to both the view
    // model and getSalesFlowController, so both act on one case.
    viewModel { (salesCaseId: LocalSalesCaseId) ->
        HandoverViewModel(
            salesCaseId = salesCaseId,
            useCase = get<HandoverUseCase>(),
            salesFlowController = getSalesFlowController(
                salesCaseId = salesCaseId,
            ),
            permissionsProvider = get<PermissionProvider>(),
        )
    }

    // Parameters are destructured by position, so callers must pass the product id first and the
    // sales case id second.
    viewModel { (productId: ProductId, salesCaseId: LocalSalesCaseId) ->
        ScannerViewModel(
            productId = productId,
            salesCaseId = salesCaseId,
            scannerUseCase = get<ScannerUseCase>(),
        )
    }

    // This binding is declared after ScannerViewModel needs it, which works because lookup happens
    // at creation time.
    factory<ScannerUseCase> {
        ScannerUseCaseImpl(
            userRepository = get<UserRepository>(),
            salesCasesRepository = get<SalesCasesRepository>(),
            productsRepository = get<ProductsRepository>(),
        )
    }

    factory<ProductSelectionUseCase> {
        ProductSelectionUseCaseImpl(
            catalogRepository = get<CatalogRepository>(),
            productsRepository = get<ProductsRepository>(),
            userRepository = get<UserRepository>(),
        )
    }

    // The first parameter is a SalesProductId and is handed over as salesProductId. Callers must
    // supply the product id before the article id.
    viewModel { (productId: SalesProductId, articleId: SalesArticleId) ->
        ProductSelectionViewModel(
            salesProductId = productId,
            salesArticleId = articleId,
            useCase = get<ProductSelectionUseCase>(),
            permissionsProvider = get<PermissionProvider>(),
        )
    }
}
