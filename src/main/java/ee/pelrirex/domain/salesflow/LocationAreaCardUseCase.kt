/*
 * Passes an optional preset FlowData to one registered observer as a successful Either; nothing is
 * sent when no FlowData was supplied.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData

class LocationAreaCardUseCase(private val flowData: FlowData? = null) {
    private lateinit var observer: (Either<ErrorReason, FlowData>) -> Unit

    fun observe(inObserver: (Either<ErrorReason, FlowData>) -> Unit) {
        observer = inObserver
        // Emits once, when the observer is registered; calling observe again replaces the observer
        // and sends the same value again.
        flowData?.let { observer(it.right()) }
    }
}
