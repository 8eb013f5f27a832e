/*
 * Contract for producing extra HTTP headers for a web view, or null when there are none.
 */
package ee.pelrirex.domain.salesdashboard

interface WebViewHeaderUseCase {
    suspend fun generateHeader(): Map<String, String>?
}
