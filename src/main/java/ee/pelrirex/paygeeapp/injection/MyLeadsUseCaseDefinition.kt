/*
 * Builds MyLeadsUseCaseImpl for Koin and exposes it as MyLeadsUseCase.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.myleads.MyLeadsUseCase
import ee.pelrirex.domain.myleads.MyLeadsUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyLeadsUseCaseDefinition :
    Function2<Scope, ParametersHolder, MyLeadsUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): MyLeadsUseCase {
        // Each of the six positional gets resolves by the type of the constructor parameter in its
        // position, so all six types need bindings in scope.
        return MyLeadsUseCaseImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
    }
}
