/*
 * Koin definition function that builds a CustomerNameUseCase from one dependency resolved by type
 * in the scope plus the FlowData passed as the first call-time parameter.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.CustomerNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerNameUseCaseFactory : Function2<Scope, ParametersHolder, CustomerNameUseCase> {

    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): CustomerNameUseCase {
        // Callers must pass the FlowData as parameter 0; if it is missing or of another type,
        // elementAt throws.
        val data: FlowData = parametersHolder.elementAt(0, FlowData::class)
        return CustomerNameUseCase(scope.get(), data)
    }
}
