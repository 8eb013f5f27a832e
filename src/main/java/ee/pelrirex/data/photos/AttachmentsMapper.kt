/*
 * Converts attachments between the domain model and the stored entity, one at a time or as lists.
 * A role is stored as its Role constant's toString() text, and reading it back matches that same
 * text. Ids of zero or less become null in the entity, and a null id comes back as 0.
 */
package ee.pelrirex.data.photos

import ee.pelrirex.data.model.AttachmentEntity
import ee.pelrirex.domain.model.Attachment
import ee.pelrirex.domain.model.Role
import ee.pelrirex.domain.model.Role.CUSTOMER_DECLARATION
import ee.pelrirex.domain.model.Role.CUSTOMER_IDENTITY_DOCUMENT_RESCAN
import ee.pelrirex.domain.model.Role.CUSTOMER_IDENTITY_DOCUMENT_SCAN
import ee.pelrirex.domain.model.Role.CUSTOMER_PHOTO
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE2
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE3
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE4
import ee.pelrirex.domain.model.Role.SCAN_CONTRACT_PAGE5

fun List<Attachment>.toEntity(): List<AttachmentEntity> = this.map { it.toEntity() }

fun Attachment.toEntity(): AttachmentEntity {
    // An id of 0 or -3 becomes null, while 7 stays 7, so a non-positive domain id is stored as
    // having no id.
    return AttachmentEntity(
        attachmentId.takeIf { it > 0 },
        role = mapDomainRoleToEntity(this),
        remoteFileName = remoteFileName,
        uploaded = uploaded,
    )
}

/**
 * A null list gives an empty list, so callers never receive null.
 */
fun List<AttachmentEntity>?.toDomain(): List<Attachment> = this?.map {
    it.toDomain()
} ?: emptyList()

/**
 * Null fields get defaults (id 0, empty file name, not uploaded), so the nulls are not kept when
 * the result is converted back.
 */
fun AttachmentEntity.toDomain(): Attachment = Attachment(
    attachmentId = id ?: 0,
    role = mapEntityRolesToDomain(this),
    remoteFileName = remoteFileName ?: "",
    uploaded = uploaded ?: false,
)

/**
 * This when has no else branch, so as an expression it must cover every Role value, and a new Role
 * value needs a branch here before this compiles.
 */
private fun mapDomainRoleToEntity(data: Attachment): String = when (data.role) {
    CUSTOMER_PHOTO -> CUSTOMER_PHOTO.toString()
    CUSTOMER_IDENTITY_DOCUMENT_SCAN -> CUSTOMER_IDENTITY_DOCUMENT_SCAN.toString()
    CUSTOMER_DECLARATION -> CUSTOMER_DECLARATION.toString()
    SCAN_CONTRACT -> SCAN_CONTRACT.toString()
    SCAN_CONTRACT_PAGE2 -> SCAN_CONTRACT_PAGE2.toString()
    SCAN_CONTRACT_PAGE3 -> SCAN_CONTRACT_PAGE3.toString()
    SCAN_CONTRACT_PAGE4 -> SCAN_CONTRACT_PAGE4.toString()
    SCAN_CONTRACT_PAGE5 -> SCAN_CONTRACT_PAGE5.toString()
    Role.CUSTOMER_IDENTITY_DOCUMENT_RESCAN -> CUSTOMER_IDENTITY_DOCUMENT_RESCAN.toString()
}

/**
 * The keys must equal the text written by mapDomainRoleToEntity, and any other stored text, for
 * example "OTHER", falls back to CUSTOMER_PHOTO.
 */
private fun mapEntityRolesToDomain(attachmentEntity: AttachmentEntity): Role =
    when (attachmentEntity.role) {
        CUSTOMER_PHOTO.toString() -> CUSTOMER_PHOTO
        CUSTOMER_DECLARATION.toString() -> CUSTOMER_DECLARATION
        CUSTOMER_IDENTITY_DOCUMENT_SCAN.toString() -> CUSTOMER_IDENTITY_DOCUMENT_SCAN
        SCAN_CONTRACT.toString() -> SCAN_CONTRACT
        SCAN_CONTRACT_PAGE2.toString() -> SCAN_CONTRACT_PAGE2
        SCAN_CONTRACT_PAGE3.toString() -> SCAN_CONTRACT_PAGE3
        SCAN_CONTRACT_PAGE4.toString() -> SCAN_CONTRACT_PAGE4
        SCAN_CONTRACT_PAGE5.toString() -> SCAN_CONTRACT_PAGE5
        Role.CUSTOMER_IDENTITY_DOCUMENT_RESCAN.toString() -> Role.CUSTOMER_IDENTITY_DOCUMENT_RESCAN
        else -> CUSTOMER_PHOTO
    }
