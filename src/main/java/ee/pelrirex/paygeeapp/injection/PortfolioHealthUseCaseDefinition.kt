/*
 * Builds PortfolioHealthUseCaseImpl for Koin and exposes it as PortfolioHealthUseCase, resolving
 * the repositories, the sync controller and both storages from the scope.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PortfolioHealthUseCaseDefinition :
    Function2<Scope, ParametersHolder, PortfolioHealthUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): PortfolioHealthUseCase {
        // MarkAsCalledUsCaseDefinition builds the same implementation with the same arguments, so
        // keep the two lists in step; each call creates a fresh instance.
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
