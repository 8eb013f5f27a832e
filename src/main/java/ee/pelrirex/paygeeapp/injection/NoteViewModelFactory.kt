/*
 * Koin definition function that builds a NoteViewModel with its one dependency resolved by type
 * from the scope; parameters are ignored.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.paygeeapp.salesflow.note.NoteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NoteViewModelFactory : Function2<Scope, ParametersHolder, NoteViewModel> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): NoteViewModel =
        NoteViewModel(scope.get())
}
