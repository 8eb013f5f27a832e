/*
 * Finds the installation technician named in a sales case's handover details by looking up that id
 * in the contractor repository on the IO dispatcher.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.repository.ContractorRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TechnicianSelectionCardUseCaseImpl(
    private val repository: ContractorRepository,
    private val flowData: FlowData,
) : TechnicianSelectionCardUseCase {
    override val salesCaseId: LocalSalesCaseId
        get() = flowData.salesCase.localSalesCaseId

    override suspend fun getSelectedTechnician(): Contractor? =
        withContext(Dispatchers.IO) {
            val id = flowData.salesCase.handover.details.installationTechnicianId
            // A null result comes straight from the repository lookup for this id.
            repository.getContractorById(id)
        }
}
