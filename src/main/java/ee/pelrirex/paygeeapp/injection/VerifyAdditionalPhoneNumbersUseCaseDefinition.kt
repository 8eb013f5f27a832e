/*
 * Builds VerifyAdditionalPhoneNumbersUseCaseImpl for Koin and exposes it as
 * VerifyAdditionalPhoneNumbersUseCase, with every dependency taken from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.salesflow.VerifyAdditionalPhoneNumbersUseCase
import ee.pelrirex.domain.salesflow.VerifyAdditionalPhoneNumbersUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerifyAdditionalPhoneNumbersUseCaseDefinition :
    Function2<Scope, ParametersHolder, VerifyAdditionalPhoneNumbersUseCase> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder
    ): VerifyAdditionalPhoneNumbersUseCase {
        // The four positional gets resolve by parameter type, so reordering constructor parameters
        // of distinct types needs no change here.
        return VerifyAdditionalPhoneNumbersUseCaseImpl(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
