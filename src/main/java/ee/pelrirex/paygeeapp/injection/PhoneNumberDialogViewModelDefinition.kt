/*
 * Builds a PhoneNumberDialogViewModel for Koin, passing one scope-resolved dependency and ignoring
 * lookup parameters.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.salesflow.PhoneNumberDialogViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhoneNumberDialogViewModelDefinition :
    Function2<Scope, ParametersHolder, PhoneNumberDialogViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): PhoneNumberDialogViewModel {
        return PhoneNumberDialogViewModel(scope.get())
    }
}
