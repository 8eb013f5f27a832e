/*
 * Serves MarkAsCalledUsCase from Koin by building a PortfolioHealthUseCaseImpl, the same
 * implementation PortfolioHealthUseCaseDefinition builds, with all eight dependencies taken from
 * the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.portfoliohealth.MarkAsCalledUsCase
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MarkAsCalledUsCaseDefinition :
    Function2<Scope, ParametersHolder, MarkAsCalledUsCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): MarkAsCalledUsCase {
        // Each call makes a new instance, and the argument list mirrors
        // PortfolioHealthUseCaseDefinition, so constructor changes must be made in both places.
        return PortfolioHealthUseCaseImpl(
            userRepository = scope.get(),
            loanWorkoutCasesRepository = scope.get(),
            salesCasesRepository = scope.get(),
            syncDataController = scope.get(),
            customersRepository = scope.get(),
            surveyRepository = scope.get(),
            appDataStorage = scope.get(),
            userDataStorage = scope.get()
        )
    }
}
