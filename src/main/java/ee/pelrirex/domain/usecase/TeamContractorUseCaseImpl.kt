/*
 * Serves team contractors and team portfolio health, running every repository call on the IO
 * dispatcher. The list methods take either a fresh sync or the stored contractors and pass them
 * through one private filter-and-sort step. The active and inactive views split that result by
 * isActive. Team health sums the stored contractors' figures and adds team level data from the
 * user repository, and updating team health is left to that repository.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.raise.option
import arrow.core.some
import arrow.core.toOption
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LicencePurpose
import ee.pelrirex.domain.model.PortfolioHealth
import ee.pelrirex.domain.model.PortfolioHealthLevel
import ee.pelrirex.domain.model.TeamData
import ee.pelrirex.domain.model.emptyPortfolioHealth
import ee.pelrirex.domain.repository.ContractorRepository
import ee.pelrirex.domain.repository.UserRepository
import ee.pelrirex.domain.util.sum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TeamContractorUseCaseImpl(
    val contractorRepository: ContractorRepository,
    val userRepository: UserRepository
) : TeamContractorsUseCase {
    /**
     * A failed sync stays as the Left error, and only a successful list is filtered and sorted.
     */
    override suspend fun fetchTeamContractors(): Either<ErrorReason, List<Contractor>> = withContext(Dispatchers.IO) {
        contractorRepository.syncTeamContractors().map { contractors ->
            contractors.applyPortfolioHealthConditions()
        }
    }

    override suspend fun getTeamContractors(): List<Contractor> = withContext(Dispatchers.IO) {
        contractorRepository.getTeamContractors().applyPortfolioHealthConditions()
    }

    override suspend fun getActiveContractors(): List<Contractor> = withContext(Dispatchers.IO) {
        contractorRepository.getTeamContractors().applyPortfolioHealthConditions().filter { it.isActive }
    }

    override suspend fun getInactiveContractors(): List<Contractor> = withContext(Dispatchers.IO) {
        contractorRepository.getTeamContractors().applyPortfolioHealthConditions().filter { !it.isActive }
    }

    override suspend fun getTeamContractorById(contractorId: ContractorId): Option<Contractor> =
        withContext(Dispatchers.IO) {
            // This lookup skips the portfolio health conditions, so a contractor left out of the
            // lists can still be found here.
            contractorRepository.getContractorById(contractorId).toOption()
        }

    override suspend fun getTeamPortfolioHealth(): PortfolioHealth = withContext(Dispatchers.IO) {
        // The totals use all stored contractors without the list filter, so EMPTY-level and
        // technician-only contractors still count.
        val teamContractors = contractorRepository.getTeamContractors()

        val healths = teamContractors.map { it.portfolioHealth }

        val totalCustomers = healths.map { it.totalCustomers }.sum()
        val totalQualityCustomers = healths.map { it.totalQualityCustomers }.sum()
        val totalNonQualityCustomers = healths.map { it.totalNonQualityCustomers }.sum()
        // This is None here whatever the contractors hold.
        val totalRegisteredMeters = None

        // A team without customers counts as fully healthy
        val percentageQualityCustomers = when (totalCustomers) {
            is None -> None
            is Some -> if (totalCustomers.value == 0) {
                100.0.some()
            } else {
                // The result is None if the quality total is None. For example, 30 quality
                // customers out of 120 gives 30.0 / 120 * 100 = 25.0.
                option {
                    val totalQuality = totalQualityCustomers.bind()
                    val total = totalCustomers.bind()
                    (totalQuality.toDouble()) / total * 100
                }
            }
        }

        emptyPortfolioHealth().copy(
            totalCustomers = totalCustomers,
            totalQualityCustomers = totalQualityCustomers,
            totalNonQualityCustomers = totalNonQualityCustomers,
            totalRegisteredMeters = totalRegisteredMeters,
            percentageQualityCustomers = percentageQualityCustomers,
            teamData = userRepository.getPortfolioHealth().teamData.let {
                // Only level and updatedAt are carried over from the user's portfolio health team
                // data.
                TeamData(
                    level = it.level,
                    updatedAt = it.updatedAt
                )
            }
        )
    }

    override suspend fun updateTeamPortfolioHealth(): Either<ErrorReason, PortfolioHealth> =
        withContext(Dispatchers.IO) {
            userRepository.updatePortfolioHealth()
        }

    // region private methods
    private fun List<Contractor>.applyPortfolioHealthConditions(): List<Contractor> {
        // Keeps contractors whose level is not EMPTY and who hold at least one licence other than
        // TECHNICIAN or MAINTENANCE_TECHNICIAN. A contractor with no licences is dropped, because
        // any on an empty list is false.
        return filter {
            it.portfolioHealth.level != PortfolioHealthLevel.EMPTY
        }.filter {
            it.licences.any { licence ->
                licence.purpose != LicencePurpose.TECHNICIAN && licence.purpose != LicencePurpose.MAINTENANCE_TECHNICIAN
            }
        }.sortedBy {
            // Contractors are ordered by the level's own comparison, and the sort is stable, so
            // contractors with equal levels keep their repository order.
            it.portfolioHealth.level
        }
    }
}
