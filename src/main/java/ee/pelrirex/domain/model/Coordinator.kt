/*
 * Holds a coordinator's contractor id, name and phone number as an immutable value.
 */
package ee.pelrirex.domain.model

data class Coordinator(
    val id: ContractorId,
    val name: String,
    val phoneNumber: PhoneNumber,
)
