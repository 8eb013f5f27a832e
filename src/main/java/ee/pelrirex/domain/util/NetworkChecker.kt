/*
 * Answers whether the device currently has a network connection.
 */
package ee.pelrirex.domain.util

interface NetworkChecker {
    fun isDeviceConnected(): Boolean
}
