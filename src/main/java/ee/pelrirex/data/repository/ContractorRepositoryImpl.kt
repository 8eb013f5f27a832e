/*
 * Keeps a local copy of contractors in sync with the core API and serves filtered views of it. The
 * sync methods fetch contractors, store the raw entities through ContractorDao and return domain
 * objects. The getters read only from the DAO and filter either by licence purpose or by a licence
 * coordinator matching the contractorId in UserDataStorage. Top-level extension functions convert
 * contractors, licences and coordinators between entity and domain form, mapping purpose strings
 * to LicencePurpose and substituting empty or invalid values for nulls.
 */
package ee.pelrirex.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import ee.pelrirex.data.convertToFendavelError
import ee.pelrirex.data.db.dao.ContractorDao
import ee.pelrirex.data.model.ContractorEntity
import ee.pelrirex.data.model.ContractorLicenceEntity
import ee.pelrirex.data.model.CoordinatorEntity
import ee.pelrirex.data.network.ApiErrorHandler
import ee.pelrirex.data.network.CoreApi
import ee.pelrirex.data.user.toDomain
import ee.pelrirex.domain.model.Contractor
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.ContractorLicence
import ee.pelrirex.domain.model.Coordinator
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LicencePurpose
import ee.pelrirex.domain.model.emptyPhoneNumber
import ee.pelrirex.domain.model.emptyPortfolioHealth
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
     * Returns the mapped response list itself, not a re-read from the DAO, so unlike
     * syncTeamContractors the result is not filtered locally.
     */
    override fun syncTechnicians(): Either<ErrorReason, List<Contractor>> {
        return try {
            // The purpose filter is sent as its server string, here "fundi", via
            // LicencePurpose.toEntity.
            val response = coreApi.contractors(
                purposes = listOf(LicencePurpose.TECHNICIAN.toEntity()),
                country = appDataStorage.instance.country,
                hubId = userDataStorage.userHubId,
                minUpdatedAt = "",
                limit = TECHNICIAN_FETCH_LIMIT,
                whinyLimit = false
            ).execute()
            return response.body().let { contractors ->
                if (response.isSuccessful && contractors != null) {
                    contractorDao.insertContractors(contractors)
                    contractors.toDomainContractorEntity().right()
                } else apiErrorHandler.parseApiError(response).left()
            }
        } catch (throwable: Throwable) {
            throwable.convertToFendavelError().left()
        }
    }

    /**
     * Reads every stored contractor and keeps those holding at least one TECHNICIAN licence. A
     * licence whose purpose string was unrecognised maps to INVALID and does not count.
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
     * A null from the DAO passes through as null.
     */
    override fun getContractorById(contractorId: ContractorId): Contractor? {
        return contractorDao.getContractorById(contractorId = contractorId.value)
            ?.toDomain()
    }

    override fun syncTeamContractors(): Either<ErrorReason, List<Contractor>> {
        return try {
            // Stores the whole team response, then answers from the database through
            // getTeamContractors. The result can therefore also include matching contractors
            // stored by earlier syncs.
            coreApi.getTeam().execute().let { response ->
                response.body().let { contractors ->
                    if (response.isSuccessful && contractors != null) {
                        contractorDao.insertContractors(contractors)
                        getTeamContractors().right()
                    } else apiErrorHandler.parseApiError(response).left()
                }
            }
        } catch (throwable: Throwable) {
            throwable.convertToFendavelError().left()
        }
    }

    /**
     * Keeps contractors with any licence whose coordinator id equals the contractorId held in
     * UserDataStorage, which is read again for each licence checked.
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

/**
 * Sent as the limit parameter of the technicians request in syncTechnicians.
 */
const val TECHNICIAN_FETCH_LIMIT = 100

fun List<ContractorEntity>.toDomainContractorEntity(): List<Contractor> = map { it.toDomain() }

/**
 * Missing text fields become empty strings, a missing isActive becomes false, missing licences an
 * empty list, and missing portfolio health emptyPortfolioHealth().
 */
fun ContractorEntity.toDomain(): Contractor {
    val contractorId = ContractorId(contractorId.toInt())
    val portfolioHealth = portfolioHealth?.toDomain() ?: emptyPortfolioHealth()
    return Contractor(
        contractorId = contractorId,
        name = name.orEmpty(),
        surname = surname.orEmpty(),
        contractorNumber = number.orEmpty(),
        licences = licences?.toDomainContractorLicenceEntity().orEmpty(),
        isActive = isActive ?: false,
        portfolioHealth = portfolioHealth,
        phoneNumber = phoneNumber.orEmpty(),
    )
}

/**
 * Maps server purpose strings to LicencePurpose. Any string not listed becomes INVALID, including
 * the empty one produced for a null purpose.
 */
private fun getPurposeDomain(purpose: String): LicencePurpose = when (purpose) {
    "fundi" -> LicencePurpose.TECHNICIAN
    "maintenance_fundi" -> LicencePurpose.MAINTENANCE_TECHNICIAN
    "sales_agent" -> LicencePurpose.SALES_AGENT
    "hub_operator" -> LicencePurpose.HUB_OPERATOR
    "mobile_sales" -> LicencePurpose.MOBILE_SALES
    else -> LicencePurpose.INVALID
}

/**
 * Inverse of getPurposeDomain for every valid purpose, for example TECHNICIAN -> "fundi" ->
 * TECHNICIAN. INVALID goes out as an empty string, which maps back to INVALID.
 */
private fun LicencePurpose.toEntity(): String = when (this) {
    LicencePurpose.TECHNICIAN -> "fundi"
    LicencePurpose.MAINTENANCE_TECHNICIAN -> "maintenance_fundi"
    LicencePurpose.SALES_AGENT -> "sales_agent"
    LicencePurpose.HUB_OPERATOR -> "hub_operator"
    LicencePurpose.MOBILE_SALES -> "mobile_sales"
    LicencePurpose.INVALID -> ""
}

fun List<ContractorLicenceEntity>.toDomainContractorLicenceEntity(): List<ContractorLicence> =
    map { it.toDomain() }

fun ContractorLicenceEntity.toDomain(): ContractorLicence {
    val purpose = getPurposeDomain(purpose.orEmpty())
    val contractorId = ContractorId(coordinator?.id?.toInt())
    val coordinatorName = coordinator?.name.orEmpty()
    val phoneNumber = coordinator?.phoneNumber.toDomain()
    val coordinator = Coordinator(
        id = contractorId,
        name = coordinatorName,
        phoneNumber = phoneNumber,
    )
    return ContractorLicence(
        purpose = purpose,
        coordinator = coordinator,
    )
}

fun List<ContractorLicence>.toEntityContractorLicence(): List<ContractorLicenceEntity> =
    map { it.toEntity() }

/**
 * Only the purpose is set. Other ContractorLicenceEntity fields take their constructor defaults,
 * so the coordinator is not carried over.
 */
fun ContractorLicence.toEntity(): ContractorLicenceEntity {
    val purpose = purpose.toEntity()

    return ContractorLicenceEntity(
        purpose = purpose,
    )
}

/**
 * A null coordinator becomes a placeholder with ContractorId.invalid(), an empty name and
 * emptyPhoneNumber(). A present coordinator with a null id gets ContractorId(null) instead.
 */
fun CoordinatorEntity?.toDomain(): Coordinator {
    return if (this != null) {
        Coordinator(
            id = ContractorId(id?.toInt()),
            name = name.orEmpty(),
            phoneNumber = phoneNumber.toDomain(),
        )
    } else {
        Coordinator(
            id = ContractorId.invalid(),
            name = "",
            phoneNumber = emptyPhoneNumber(),
        )
    }
}

@JvmName("toEntityCoordinator")
fun Coordinator.toEntity(): CoordinatorEntity {
    return CoordinatorEntity(
        id = id.value.toLong(),
        name = name,
        phoneNumber = phoneNumber.toEntity(),
    )
}
