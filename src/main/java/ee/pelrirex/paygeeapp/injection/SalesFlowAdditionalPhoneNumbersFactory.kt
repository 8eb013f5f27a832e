/*
 * Builds an AdditionalPhoneNumbersUseCaseImpl for Koin. It combines a FlowData handed in by the
 * caller at resolution time with two repositories resolved from the requesting scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.salesflow.AdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.AdditionalPhoneNumbersUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowAdditionalPhoneNumbersFactory :
    Function2<Scope, ParametersHolder, AdditionalPhoneNumbersUseCase> {
    /**
     * The FlowData must be passed as parameter 0. Koin raises an error when the caller supplies
     * nothing at that index.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AdditionalPhoneNumbersUseCase = AdditionalPhoneNumbersUseCaseImpl(
        params.elementAt<FlowData>(0, FlowData::class),
        scope.get<CategoriesRepository>(),
        scope.get<CustomersRepository>()
    )
}
