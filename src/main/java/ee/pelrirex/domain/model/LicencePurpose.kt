/*
 * Enumerates the licence purposes: five role values plus a separate INVALID member.
 */
package ee.pelrirex.domain.model

enum class LicencePurpose {
    TECHNICIAN,
    MAINTENANCE_TECHNICIAN,
    SALES_AGENT,
    HUB_OPERATOR,
    MOBILE_SALES,
    INVALID
}
