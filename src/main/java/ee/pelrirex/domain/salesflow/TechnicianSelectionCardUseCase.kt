/*
 * Contract for the technician selection card: its sales case and the chosen technician, if any.
 */
package ee.pelrirex.domain.salesflow

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.LocalSalesCaseId

interface TechnicianSelectionCardUseCase {
    val salesCaseId: LocalSalesCaseId

    suspend fun getSelectedTechnician(): Contractor?
}
