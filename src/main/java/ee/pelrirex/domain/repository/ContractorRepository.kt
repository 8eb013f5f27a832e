/*
 * Declares Contractor access. The two sync calls can fail with an ErrorReason; the technician and
 * team getters return plain lists.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason

/**
 * [Contractor] info.
 */
interface ContractorRepository {
    fun syncTechnicians(): Either<ErrorReason, List<Contractor>>
    fun syncTeamContractors(): Either<ErrorReason, List<Contractor>>
    /**
     * An unknown id yields null rather than an ErrorReason.
     */
    fun getContractorById(contractorId: ContractorId): Contractor?
    fun getTechnicians(): List<Contractor>
    fun getTeamContractors(): List<Contractor>
}
