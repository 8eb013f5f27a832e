/*
 * Builds MySalesUseCaseImpl for Koin and exposes it as MySalesUseCase, with all five dependencies,
 * including the assessment upload helper, resolved from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.mysales.MySalesUseCase
import ee.pelrirex.domain.mysales.MySalesUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MySalesUseCaseDefinition : Function2<Scope, ParametersHolder, MySalesUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): MySalesUseCase {
        // Named arguments keep this list valid if the constructor's parameter order changes.
        return MySalesUseCaseImpl(
            flowDataRepository = scope.get(),
            salesCasesRepository = scope.get(),
            userRepository = scope.get(),
            syncDataController = scope.get(),
            uploadAssessmentDataHelper = scope.get()
        )
    }
}
