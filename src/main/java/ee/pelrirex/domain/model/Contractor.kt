/*
 * Describes a contractor with licences, active flag, portfolio health and phone number as an
 * immutable value.
 */
package ee.pelrirex.domain.model

data class Contractor(
    val contractorId: ContractorId,
    val name: String,
    val surname: String,
    val contractorNumber: String,
    val licences: List<ContractorLicence>,
    val isActive: Boolean,
    val portfolioHealth: PortfolioHealth,
    val phoneNumber: String,
) {
    /**
     * Built again on each read by joining name and surname with one space, so "A" and "B" give "A
     * B".
     */
    val fullName: String
        get() = "$name $surname"
}
