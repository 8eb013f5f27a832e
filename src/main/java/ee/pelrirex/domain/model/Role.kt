/*
 * Roles for customer photos, identity documents, declarations and contract scan pages; each
 * constant carries a snake_case string spelling its own name in lowercase.
 */
package ee.pelrirex.domain.model

enum class Role(val value: String) {
    CUSTOMER_PHOTO("customer_photo"),
    CUSTOMER_IDENTITY_DOCUMENT_SCAN("customer_identity_document_scan"),
    CUSTOMER_DECLARATION("customer_declaration"),
    SCAN_CONTRACT("scan_contract"),
    SCAN_CONTRACT_PAGE2("scan_contract_page2"),
    SCAN_CONTRACT_PAGE3("scan_contract_page3"),
    SCAN_CONTRACT_PAGE4("scan_contract_page4"),
    SCAN_CONTRACT_PAGE5("scan_contract_page5"),
    CUSTOMER_IDENTITY_DOCUMENT_RESCAN("customer_identity_document_rescan")
}
