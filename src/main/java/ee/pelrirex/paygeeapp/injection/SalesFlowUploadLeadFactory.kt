/*
 * Koin definition that constructs an UploadLeadUseCaseImpl. Its inputs are four repositories and
 * the user data storage, resolved from the requesting scope, plus the FlowData passed by the
 * caller.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.repository.LeadRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import ee.pelrirex.domain.salesflow.cards.lead.UploadLeadUseCase
import ee.pelrirex.domain.salesflow.cards.lead.UploadLeadUseCaseImpl
import ee.pelrirex.domain.storage.UserDataStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowUploadLeadFactory : Function2<Scope, ParametersHolder, UploadLeadUseCase> {
    /**
     * Every dependency is resolved when the factory runs, so a missing definition for any of the
     * five scope types makes construction fail. The FlowData comes from parameter 0.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UploadLeadUseCase = UploadLeadUseCaseImpl(
        scope.get<LeadRepository>(),
        scope.get<CustomersRepository>(),
        scope.get<FlowDataRepository>(),
        scope.get<SalesCasesRepository>(),
        scope.get<UserDataStorage>(),
        params.elementAt<FlowData>(0, FlowData::class)
    )
}
