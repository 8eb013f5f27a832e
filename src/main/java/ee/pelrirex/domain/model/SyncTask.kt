/*
 * Pairs a sync task's name with its status, both kept as plain strings.
 */
package ee.pelrirex.domain.model

data class SyncTask(
    val name: String,
    val status: String
)
