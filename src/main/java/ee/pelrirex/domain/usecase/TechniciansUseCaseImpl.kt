/*
 * Implements the technician operations by delegating to the contractor and sales case
 * repositories, and runs every call on Dispatchers.IO. fetchTechnicians calls syncTechnicians, and
 * getTechnicians calls the repository's getTechnicians. saveTechnicianSelection reads the sales
 * case, puts the technician's contractorId in its handover details, and writes the case back under
 * the same id.
 */
package ee.pelrirex.domain.usecase

import arrow.core.Either
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.HandoverDetails
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.ContractorRepository
import ee.pelrirex.domain.repository.SalesCasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TechniciansUseCaseImpl(
    private val contractorRepository: ContractorRepository,
    private val salesCasesRepository: SalesCasesRepository,
) : TechniciansUseCase {
    override suspend fun fetchTechnicians(): Either<ErrorReason, List<Contractor>> = withContext(Dispatchers.IO) {
        contractorRepository.syncTechnicians()
    }

    override suspend fun getTechnicians(): List<Contractor> = withContext(Dispatchers.IO) {
        contractorRepository.getTechnicians()
    }

    override suspend fun saveTechnicianSelection(
        technician: Contractor,
        salesCaseId: LocalSalesCaseId
    ) = withContext(Dispatchers.IO) {
        val salesCase = salesCasesRepository.getSalesCase(salesCaseId)
        // If getSalesCase returns null, nothing is written and null is returned. The details are
        // replaced with a new HandoverDetails, so any detail fields that were set before are not
        // kept.
        salesCase?.copy(
            handover = salesCase.handover.copy(
                details = HandoverDetails(
                    installationTechnicianId = technician.contractorId
                )
            )
        )?.let {
            salesCasesRepository.updateSalesCase(
                localSalesCaseId = salesCaseId,
                newSalesCase = it
            )
        }
    }
}
