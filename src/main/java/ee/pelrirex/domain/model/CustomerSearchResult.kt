/*
 * Immutable customer search hit with local and remote ids; isRemote defaults to false when a
 * caller omits it.
 */
package ee.pelrirex.domain.model

data class CustomerSearchResult(
    val localId: LocalCustomerId,
    val remoteId: RemoteCustomerId,
    val name: String,
    val phoneNumbers: List<PhoneNumber>,
    val activePaymentNumbers: List<String>,
    val isRemote: Boolean = false,
    val state: CustomerState?,
    val assignedTo: ContractorId,
)
