/*
 * Koin definition that assembles a GroupedByLocationUseCaseImpl from three repositories resolved
 * in the requesting scope. The result is a portfolio-health use case, even though the object
 * carries a SalesFlow prefix.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.portfoliohealth.GroupedByLocationUseCase
import ee.pelrirex.domain.portfoliohealth.GroupedByLocationUseCaseImpl
import ee.pelrirex.domain.repository.CustomersRepository
import ee.pelrirex.domain.repository.LoanWorkoutCasesRepository
import ee.pelrirex.domain.repository.LocationAreasRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowGroupedByLocationFactory :
    Function2<Scope, ParametersHolder, GroupedByLocationUseCase> {
    /**
     * params is never read, so any parameters the caller passes are ignored.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GroupedByLocationUseCase = GroupedByLocationUseCaseImpl(
        scope.get<LoanWorkoutCasesRepository>(),
        scope.get<LocationAreasRepository>(),
        scope.get<CustomersRepository>()
    )
}
