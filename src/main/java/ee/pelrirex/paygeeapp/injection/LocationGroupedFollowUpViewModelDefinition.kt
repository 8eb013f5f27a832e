/*
 * Builds a LocationGroupedFollowUpViewModel for Koin, resolving its grouping use case from the
 * scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.loanworkoutcases.groupbylocation.LocationGroupedFollowUpViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationGroupedFollowUpViewModelDefinition :
    Function2<Scope, ParametersHolder, LocationGroupedFollowUpViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): LocationGroupedFollowUpViewModel {
        // The declared type of groupedByLocationUseCase decides which binding scope.get()
        // resolves; lookup parameters are unused.
        return LocationGroupedFollowUpViewModel(
            groupedByLocationUseCase = scope.get()
        )
    }
}
