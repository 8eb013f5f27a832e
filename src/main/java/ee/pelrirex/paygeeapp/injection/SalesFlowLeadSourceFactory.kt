/*
 * Koin definition that creates a LeadSourceUseCaseImpl from the scope's customers and categories
 * repositories, plus a FlowData handed in when the definition is resolved.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.repository.CategoriesRepository
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.salesflow.LeadSourceUseCase
import ee.pelrirex.domain.salesflow.LeadSourceUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowLeadSourceFactory : Function2<Scope, ParametersHolder, LeadSourceUseCase> {
    /**
     * The FlowData is taken from parameter index 0 and is passed last to the constructor.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LeadSourceUseCase = LeadSourceUseCaseImpl(
        scope.get<CustomersRepository>(),
        scope.get<CategoriesRepository>(),
        params.elementAt<FlowData>(0, FlowData::class)
    )
}
