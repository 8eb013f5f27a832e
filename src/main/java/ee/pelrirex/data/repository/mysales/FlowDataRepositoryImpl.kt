/*
 * Creation inserts a customer when needed, then a sales case linked to it. It then reads the new
 * case back through the same join query that every lookup uses, so callers get the stored row with
 * its derived state. Lookups map each joined row to the domain model, and a missing row becomes a
 * DbReadError Left. Deletion removes the case and then checks the remaining cases for its
 * customer. Uploads are handed to the FlowDataUploader unchanged.
 */
package ee.pelrirex.data.repository.mysales

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ee.pelrirex.data.db.dao.CustomerDao
import ee.pelrirex.data.db.dao.SalesCaseDao
import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.FlowDataEntity
import ee.pelrirex.data.model.SalesCaseEntity
import ee.pelrirex.data.repository.toDomain
import ee.pelrirex.domain.feature.FeatureName
import ee.pelrirex.domain.feature.FeatureProvider
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.DbReadError
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.repository.FlowDataRepository
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.util.DateTime
import ee.pelrirex.domain.util.toIsoString

/**
 * A FlowData is a sales case with its customer and location area, read in one join. Its state is
 * worked out on every read from the stored case, the enabled features and the user's role.
 */
class FlowDataRepositoryImpl(
    private val salesCaseDao: SalesCaseDao,
    private val customerDao: CustomerDao,
    private val featureProvider: FeatureProvider,
    private val userDataStorage: UserDataStorage,
    private val flowDataUploader: FlowDataUploader,
    private val dateTime: DateTime,
) : FlowDataRepository {

    override fun createFlowDataWithExistingCustomer(customerId: LocalCustomerId): Either<ErrorReason, FlowData> {
        // An unknown local customer id stops here, before any sales case is inserted.
        val customer = customerDao.getCustomer(customerId.value) ?: return DbReadError("Customer not found").left()
        return createSalesCase(customer)
    }

    override fun createFlowDataWithNewCustomer(): Either<ErrorReason, FlowData> {
        val customer = CustomerEntity(customerCreatedAt = now())
        // The row id from the insert becomes the customer's local id before the sales case is
        // built, so the case links to this new row.
        customer.localCustomerId = customerDao.insertCustomer(customer).toInt()
        return createSalesCase(customer)
    }

    override fun getFlowDataById(id: LocalSalesCaseId): Either<ErrorReason, FlowData> =
        salesCaseDao.getFlowDataBySalesCaseId(id.value)?.toDomain()?.right()
            ?: DbReadError("Sales case not found").left()

    override fun getFlowDataByPaymentNumber(paymentNumber: String): Either<ErrorReason, FlowData> =
        salesCaseDao.getFlowDataByPaymentNumber(paymentNumber)?.toDomain()?.right()
            ?: DbReadError("Sales case not found").left()

    override fun getFlowDatas(): Either<ErrorReason, List<FlowData>> =
        salesCaseDao.getFlowData().map { it.toDomain() }.right()

    /**
     * Deletes the sales case, and its customer when no other sales case belongs to them.
     */
    override fun deleteFlowData(flowData: FlowData) {
        val salesCaseId = flowData.salesCase.localSalesCaseId.value
        val customerId = flowData.customer.localId.value
        salesCaseDao.deleteSalesCaseById(salesCaseId)
        // The case is deleted first, so it no longer counts. This step then scans every stored
        // sales case for one that still points at the customer.
        if (salesCaseDao.getSalesCases().none { it.salesCaseLocalCustomerId == customerId }) {
            customerDao.deleteCustomerById(customerId)
        }
    }

    override fun getFlowDataByRemoteCustomerId(remoteCustomerId: RemoteCustomerId): Either<ErrorReason, List<FlowData>> =
        salesCaseDao.getFlowDataByRemoteCustomerId(remoteCustomerId.value).map { it.toDomain() }.right()

    override fun uploadSalesCases(salesCaseData: List<FlowData>, contractorId: ContractorId): Either<ErrorReason, Boolean> =
        flowDataUploader.uploadSalesCases(salesCaseData, contractorId)

    private fun createSalesCase(customer: CustomerEntity): Either<ErrorReason, FlowData> {
        // remoteCustomerId is copied from the customer as it stands, while the local id links the
        // case to the customer row.
        val salesCase = SalesCaseEntity(
            initiatedById = userDataStorage.contractorId.toEntity(),
            salesCaseRemoteCustomerId = customer.remoteCustomerId,
            salesCaseLocalCustomerId = customer.localCustomerId
        )
        // If the new case cannot be read back, the Left says the sales case was not found even
        // though the insert ran.
        return getFlowDataById(LocalSalesCaseId(salesCaseDao.insertSalesCase(salesCase).toInt()))
    }

    /**
     * Gives the creation time for a new customer as an ISO string of the current date from the
     * injected DateTime.
     */
    private fun now(): String = dateTime.getCurrentDate().toIsoString()

    /**
     * Each enabled feature adds what it knows about the sales case before the state is worked out.
     */
    private fun FlowDataEntity.toDomain(): FlowData {
        val salesCaseId = LocalSalesCaseId(salesCase.localSalesCaseId)
        // Every FeatureName is asked in turn. A feature that is missing, or that returns null for
        // this case, leaves the map unchanged for that name.
        FeatureName.values().forEach { name ->
            featureProvider.getFeature(name)?.getFeatureInformation(salesCaseId)?.let { informationExtras[name] = it }
        }
        val domainCustomer = customer.toDomain()
        val domainLocationArea = locationArea?.toDomain()
        // retrieveState gets this entity with its extras already filled, together with the mapped
        // customer and area and whether the user is a manager. The map filled on the entity is the
        // one handed to FlowData.
        return FlowData(
            salesCase = salesCase.toDomain(),
            customer = domainCustomer,
            locationArea = domainLocationArea,
            internalState = retrieveState(this, domainCustomer, domainLocationArea, featureProvider, userDataStorage.isUserManager),
            informationExtras = informationExtras
        )
    }
}
