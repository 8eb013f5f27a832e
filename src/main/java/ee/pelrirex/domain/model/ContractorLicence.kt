/*
 * Pairs a licence purpose with its coordinator as an immutable value.
 */
package ee.pelrirex.domain.model

data class ContractorLicence(
    val purpose: LicencePurpose,
    val coordinator: Coordinator,
)
