/*
 * Koin definition function that supplies SaveNoteUseCase as SaveNoteUseCaseImpl, built from one
 * dependency resolved by type in the scope; call-time parameters are not used.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesflow.note.SaveNoteUseCase
import ee.pelrirex.domain.salesflow.note.SaveNoteUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveNoteUseCaseFactory : Function2<Scope, ParametersHolder, SaveNoteUseCase> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): SaveNoteUseCase =
        SaveNoteUseCaseImpl(scope.get())
}
