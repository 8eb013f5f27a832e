/*
 * Holds the contractor id of the technician who installed the system.
 */
package ee.pelrirex.domain.model

data class HandoverDetails(
    val installationTechnicianId: ContractorId
)
