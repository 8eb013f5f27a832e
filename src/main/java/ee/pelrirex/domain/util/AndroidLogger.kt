/*
 * Abstracts logging of plain string messages behind one method.
 */
package ee.pelrirex.domain.util

interface AndroidLogger {
    fun log(message: String)
}
