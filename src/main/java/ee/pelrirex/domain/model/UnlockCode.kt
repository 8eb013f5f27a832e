/*
 * Holds an unlock token and the time it was created, both as strings.
 */
package ee.pelrirex.domain.model

data class UnlockCode(
    val token: String,
    val createdAt: String
)
