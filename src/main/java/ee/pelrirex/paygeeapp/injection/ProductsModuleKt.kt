/*
 * Registers the product-selection and pricing screens with Koin: three view models plus factory
 * bindings for their use cases and a stock helper. Each get() is resolved by constructor parameter
 * type from the loaded Koin modules when the object is built, so a missing binding fails at that
 * moment.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.products.GetSalesProductsUseCase
import ee.pelrirex.domain.products.GetSalesProductsUseCaseImpl
import ee.pelrirex.domain.products.OrderStocksHelper
import ee.pelrirex.domain.products.OrderStocksHelperImpl
import ee.pelrirex.domain.products.SalesPricesUseCase
import ee.pelrirex.domain.products.SalesPricesUseCaseImpl
import ee.pelrirex.domain.products.SaveOrderItemUseCase
import ee.pelrirex.domain.products.SaveOrderItemUseCaseImpl
import ee.pelrirex.domain.products.SelectPriceUseCase
import ee.pelrirex.domain.products.SelectPriceUseCaseImpl
import ee.pelrirex.domain.products.SelectProductUseCase
import ee.pelrirex.domain.products.SelectProductUseCaseImpl
import ee.pelrirex.paygeeapp.products.AddProductListViewModel
import ee.pelrirex.paygeeapp.products.AddProductViewModel
import ee.pelrirex.paygeeapp.products.SalesPriceViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val productsModule = module {
    viewModel { AddProductViewModel(get()) }
    viewModel { AddProductListViewModel(get(), get()) }
    // The caller must supply the sales case id as a parameter (for example with parametersOf(id)),
    // because it is passed to getSalesFlowController for this view model.
    viewModel { (id: LocalSalesCaseId) ->
        SalesPriceViewModel(get(), get(), get(), getSalesFlowController(id))
    }
    // factory creates a new instance on every injection, so these use case objects are never
    // shared between view models.
    factory<GetSalesProductsUseCase> { GetSalesProductsUseCaseImpl(get(), get(), get(), get(), get()) }
    factory<SalesPricesUseCase> { SalesPricesUseCaseImpl(get(), get(), get()) }
    factory<SelectPriceUseCase> { SelectPriceUseCaseImpl(get(), get(), get()) }
    factory<SaveOrderItemUseCase> { SaveOrderItemUseCaseImpl(get()) }
    factory<OrderStocksHelper> { OrderStocksHelperImpl() }
    factory<SelectProductUseCase> { SelectProductUseCaseImpl(get(), get()) }
}
