/*
 * Supplies Koin with a way to build CustomerPhoneNumberUseCase, mixing dependencies resolved from
 * the scope with a FlowData passed in by the caller at lookup.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.salesflow.CustomerPhoneNumberUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CustomerPhoneNumberUseCaseDefinition :
    Function2<Scope, ParametersHolder, CustomerPhoneNumberUseCase> {
    override fun invoke(
        scope: Scope,
        holder: ParametersHolder
    ): CustomerPhoneNumberUseCase {
        // The caller must pass FlowData as the first lookup parameter; the three gets resolve by
        // constructor parameter type.
        return CustomerPhoneNumberUseCase(
            scope.get(),
            scope.get(),
            scope.get(),
            holder.elementAt(0, FlowData::class)
        )
    }
}
