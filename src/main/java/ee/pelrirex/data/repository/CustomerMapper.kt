package ee.pelrirex.data.repository

import ee.pelrirex.data.model.CustomerEntity
import ee.pelrirex.data.model.LanguageEntity
import ee.pelrirex.data.model.PhoneNumberEntity
import ee.pelrirex.data.model.SystemEntity
import ee.pelrirex.data.model.UnlockCodeEntity
import ee.pelrirex.data.photos.toDomain
import ee.pelrirex.domain.model.CategoryId
import ee.pelrirex.domain.model.ContractorId
import ee.pelrirex.domain.model.Customer
import ee.pelrirex.domain.model.CustomerState
import ee.pelrirex.domain.model.Gender
import ee.pelrirex.domain.model.HandedOverSystem
import ee.pelrirex.domain.model.Language
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocationAreaId
import ee.pelrirex.domain.model.PhoneNumber
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.UnlockCode
import ee.pelrirex.domain.model.emptyPhoneNumber

/**
 * Backend codes are 1 for male and 2 for female, and mapToGender below is the inverse.
 */
fun Gender.toBackendKey() = when (this) {
    Gender.MALE -> 1
    Gender.FEMALE -> 2
}

/**
 * Any other code, including null or 0, gives null, so an unknown gender stays unset instead of
 * failing.
 */
fun mapToGender(backendKey: Int?) = when (backendKey) {
    1 -> Gender.MALE
    2 -> Gender.FEMALE
    else -> null
}

/**
 * Searches all states for an exact key match and returns null when none matches.
 */
fun mapToCustomerState(backendCustomerState: String) =
    CustomerState.values().firstOrNull { it.key == backendCustomerState }

/**
 * A null entity and an entity with a null id give different results: the first yields languageId
 * 0, the second yields -1.
 */
fun LanguageEntity?.toDomain(): Language {
    return if (this != null) {
        Language(
            languageId = languageId ?: -1,
            name = name.orEmpty(),
            locale = locale.orEmpty()
        )
    } else {
        Language(
            languageId = 0,
            name = "",
            locale = "",
        )
    }
}

fun List<CustomerEntity>.toDomainCustomerEntity(): List<Customer> = map { it.toDomain() }

fun CustomerEntity.toDomain(): Customer {
    val localId = LocalCustomerId(localCustomerId) // always available
    // True only when the remote id is present and nonzero: null gives false, 0 gives false and 42
    // gives true.
    val wasUploaded = if ((remoteCustomerId == null || remoteCustomerId != 0) && remoteCustomerId != null) true else false
    // A missing credit score limit becomes 0.0, and a missing state string is looked up as an
    // empty string.
    return Customer(
        localId = localId,
        remoteId = RemoteCustomerId(remoteCustomerId),
        name = name.orEmpty(),
        phoneNumbers = phoneNumbers.toDomainPhoneNumberEntity(),
        gender = mapToGender(gender),
        locationId = LocationAreaId(customerLocationAreaId),
        address = address.orEmpty(),
        directions = directions.orEmpty(),
        systems = systems.toDomainSystemEntity(),
        presentOnRemote = wasUploaded,
        isLeadUploadSkipped = isLeadUploadSkipped,
        isAdditionalPhoneNumbersComplete = isAdditionalPhoneNumbersCompleted,
        leadSourceId = CategoryId(leadSourceId),
        state = mapToCustomerState(state.orEmpty()),
        creditScoreLimit = creditScoreLimit ?: 0.0,
        attachments = customerAttachments.toDomain(),
        assignedToContractor = ContractorId(assignedToContractor),
        createdAt = customerCreatedAt.orEmpty(),
        spokenLanguage = spokenLanguage.toDomain(),
    )
}

/**
 * Null lists become empty lists, and the phone number and unlock code helpers below follow the
 * same pattern.
 */
private fun List<SystemEntity>?.toDomainSystemEntity(): List<HandedOverSystem> {
    return this?.map { it.toDomain() } ?: emptyList()
}

fun List<PhoneNumberEntity>?.toDomainPhoneNumberEntity(): List<PhoneNumber> {
    return this?.map { it.toDomain() } ?: emptyList()
}

private fun List<UnlockCodeEntity>?.toDomainUnlockCodeEntity(): List<UnlockCode> {
    return this?.map { it.toDomain() } ?: emptyList()
}

fun List<PhoneNumber>.toEntity(): List<PhoneNumberEntity> = map { it.toEntity() }

fun PhoneNumber.toEntity(): PhoneNumberEntity {
    val categoryDescription = if (ownerCategoryDescription.isNotEmpty()) {
        ownerCategoryDescription
    } else null
    return PhoneNumberEntity(
        phoneNumber = phoneNumber,
        ownerCategoryId = ownerCategoryId.toEntity(),
        ownerCategoryDescription = categoryDescription
    )
}

/**
 * A null entity gives emptyPhoneNumber() instead of null, so callers always get a PhoneNumber.
 */
fun PhoneNumberEntity?.toDomain(): PhoneNumber {
    return if (this != null) {
        PhoneNumber(
            phoneNumber = phoneNumber.orEmpty(),
            ownerCategoryId = CategoryId(ownerCategoryId),
            ownerCategoryDescription = ownerCategoryDescription.orEmpty()
        )
    } else {
        emptyPhoneNumber()
    }
}

/**
 * Each system carries its own unlock code list, which is mapped through the nullable-list helper
 * above.
 */
private fun SystemEntity.toDomain() = HandedOverSystem(
    systemNumber = systemNumber.orEmpty(),
    unlockCodes = unlockCodes.toDomainUnlockCodeEntity()
)

/**
 * The entity's unlockCode field becomes the domain token.
 */
private fun UnlockCodeEntity.toDomain() = UnlockCode(
    token = unlockCode.orEmpty(),
    createdAt = createdAt.orEmpty(),
)
