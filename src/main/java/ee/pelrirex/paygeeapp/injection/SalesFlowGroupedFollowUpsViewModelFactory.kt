/*
 * Koin definition that builds a GroupedFollowUpsViewModel, injecting the PortfolioHealthUseCase
 * resolved from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.GroupedFollowUpsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SalesFlowGroupedFollowUpsViewModelFactory :
    Function2<Scope, ParametersHolder, GroupedFollowUpsViewModel> {
    /**
     * Caller parameters are not read; the scope supplies the only dependency.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = GroupedFollowUpsViewModel(
        scope.get<PortfolioHealthUseCase>()
    )
}
