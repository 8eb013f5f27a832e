/*
 * Builds a FollowUpNumbersDialogViewModel for Koin, taking its use case from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.loanworkoutcases.FollowUpNumbersDialogViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FollowUpNumbersDialogViewModelDefinition :
    Function2<Scope, ParametersHolder, FollowUpNumbersDialogViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): FollowUpNumbersDialogViewModel {
        // Parameters passed at lookup are ignored; only the scope supplies the use case.
        return FollowUpNumbersDialogViewModel(
            useCase = scope.get()
        )
    }
}
