/*
 * Registers the customer-profile view models and the use cases they consume with Koin. Each view
 * model obtains its use cases through get(), and each use case is built as a factory. The
 * repositories those use cases need must be bound by other modules loaded alongside this one, or
 * resolution fails when the view model is first created.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.customerprofile.GetProfileDataUseCase
import ee.pelrirex.domain.customerprofile.GetProfileDataUseCaseImpl
import ee.pelrirex.domain.usecase.GetCustomerNameUseCase
import ee.pelrirex.domain.usecase.GetCustomerNameUseCaseImpl
import ee.pelrirex.domain.usecase.PaymentUseCaseImpl
import ee.pelrirex.domain.usecase.PaymentsUseCase
import ee.pelrirex.paygeeapp.customerprofile.CustomerProfileViewModel
import ee.pelrirex.paygeeapp.customerprofile.payment.PaymentViewModel
import ee.pelrirex.paygeeapp.customerprofile.payment.TopUpViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val customerProfileModule =
    module {
        viewModel {
            CustomerProfileViewModel(useCase = get())
        }

        viewModel { PaymentViewModel(paymentsUseCase = get()) }
        // Both use cases are factories, so this view model receives its own fresh instances rather
        // than ones shared with PaymentViewModel.
        viewModel { TopUpViewModel(paymentsUseCase = get(), customerNameUseCase = get()) }

        // Bound under the interface type so consumers resolve GetProfileDataUseCase without
        // referring to the implementation class.
        factory<GetProfileDataUseCase> {
            GetProfileDataUseCaseImpl(
                flowDataRepository = get(),
                catalogRepository = get(),
                customersRepository = get(),
                paymentAccountRepository = get(),
                salesCaseRepository = get(),
                userDataStorage = get(),
                locationAreasRepository = get(),
            )
        }

        factory<PaymentsUseCase> {
            PaymentUseCaseImpl(
                accountRepository = get(),
                userRepository = get(),
            )
        }

        factory<GetCustomerNameUseCase> {
            GetCustomerNameUseCaseImpl(
                customerRepo = get(),
            )
        }
    }
