/*
 * Five upload states: finished, skipped, pending, error and loading.
 */
package ee.pelrirex.domain.model

enum class UploadStatus{
    FINISHED, SKIPPED, PENDING, ERROR, LOADING
}
