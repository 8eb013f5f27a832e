/*
 * Declares a check step with no input and no result to run.
 */
package ee.pelrirex.domain.sync

interface SyncChecker {
    fun checkSync()
}
