/*
 * Koin definition that creates a CustomerGenderUseCase from the scope's CustomersRepository and a
 * caller-supplied FlowData.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.salesflow.CustomerGenderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowCustomerGenderFactory :
    Function2<Scope, ParametersHolder, CustomerGenderUseCase> {
    /**
     * The return type is inferred from the constructor call, and the FlowData is read from
     * parameter 0.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CustomerGenderUseCase(
        scope.get<CustomersRepository>(),
        params.elementAt<FlowData>(0, FlowData::class)
    )
}
