/*
 * Declares suspending operations on team contractors: active and inactive lists, lookup by id, and
 * the team's portfolio health. Each fetch or update method reports failure as an ErrorReason,
 * while its matching get method returns a plain value.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import arrow.core.Option
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.PortfolioHealth

interface TeamContractorsUseCase {
    suspend fun getActiveContractors(): List<Contractor>
    suspend fun getInactiveContractors(): List<Contractor>

    suspend fun getTeamContractorById(contractorId: ContractorId): Option<Contractor>
    suspend fun updateTeamPortfolioHealth(): Either<ErrorReason, PortfolioHealth>
    suspend fun getTeamPortfolioHealth(): PortfolioHealth

    suspend fun fetchTeamContractors(): Either<ErrorReason, List<Contractor>>
    suspend fun getTeamContractors(): List<Contractor>
}
