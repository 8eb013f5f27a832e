package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.ContractorDao
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LicencePurpose
import ee.pelrirex.domain.repository.ContractorRepository
import ee.pelrirex.domain.storage.AppDataStorage
import ee.pelrirex.domain.storage.UserDataStorage

class ContractorRepositoryImpl(
    private val coreApi: CoreApi,
    private val contractorDao: ContractorDao,
    private val appDataStorage: AppDataStorage,
    private val userDataStorage: UserDataStorage,
    private val apiErrorHandler: ApiErrorHandler
) : ContractorRepository {
    /**
     * Requests at most 100 non-archived technicians for the instance country and current
     * coordinator. The fetched list is cached, then returned directly rather than re-read from the
     * cache.
     */
    override fun syncTechnicians(): Either<ErrorReason, List<Contractor>> {
        return try {
            val response = coreApi.contractors(
                purposes = listOf(LicencePurpose.TECHNICIAN.toEntity()),
                country = appDataStorage.instance.country,
                coordinatorId = userDataStorage.userHubId,
                licenceNumber = "",
                resultSize = 100,
                includeArchived = false
            ).execute()
            return response.body().let { contractors ->
                if (response.isSuccessful && contractors != null) {
                    // Cached contractors let getTechnicians and getContractorById answer without a
                    // network call.
                    contractorDao.insertContractors(contractors)
                    contractors.toDomainContractorEntity().right()
                } else apiErrorHandler.parseApiError(response).left()
            }
        } catch (throwable: Throwable) {
            throwable.convertToFendavelError().left()
        }
    }

    /**
     * Reads only the local cache; keeps contractors holding at least one TECHNICIAN licence.
     */
    override fun getTechnicians(): List<Contractor> {
        return contractorDao.getContractors()
            .toDomainContractorEntity()
            .filter { contractorEntity ->
                contractorEntity.licences.any { contractorLicence ->
                    contractorLicence.purpose == LicencePurpose.TECHNICIAN
                }
            }
    }

    /**
     * Returns null when the contractor is not in the local cache.
     */
    override fun getContractorById(contractorId: ContractorId): Contractor? {
        return contractorDao.getContractorById(contractorId = contractorId.value)
            ?.toDomain()
    }

    override fun syncTeamContractors(): Either<ErrorReason, List<Contractor>> {
        return try {
            coreApi.getTeam().execute().let { response ->
                response.body().let { contractors ->
                    if (response.isSuccessful && contractors != null) {
                        contractorDao.insertContractors(contractors)
                        // Unlike syncTechnicians, the result is re-read from the cache and
                        // filtered, so it can include earlier cached contractors and omit fetched
                        // ones.
                        getTeamContractors().right()
                    } else apiErrorHandler.parseApiError(response).left()
                }
            }
        } catch (throwable: Throwable) {
            throwable.convertToFendavelError().left()
        }
    }

    /**
     * Keeps contractors with any licence whose coordinator id equals the stored contractorId of
     * the current user.
     */
    override fun getTeamContractors(): List<Contractor> {
        return contractorDao.getContractors()
            .toDomainContractorEntity()
            .filter { contractorEntity ->
                contractorEntity.licences.any { contractorLicence ->
                    contractorLicence.coordinator.id == userDataStorage.contractorId
                }
            }
    }
}
