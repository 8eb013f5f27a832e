/*
 * Implements the domain logger by sending each message to Timber at debug level.
 */
package ee.pelrirex.paygeeapp.main

import ee.pelrirex.domain.util.AndroidLogger

import timber.log.Timber

class LogcatLogger : AndroidLogger {
    override fun log(message: String) {
        Timber.d(message)
    }
}
