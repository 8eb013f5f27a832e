/*
 * Confirms an instance code, yielding an ErrorReason or a Boolean, and reads a possibly null
 * instance code.
 */
package ee.pelrirex.domain.instance

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason

interface InstanceSelectionRepository {
    fun confirmInstance(instanceCode: String):Either<ErrorReason, Boolean>
    fun getInstanceCode(): String?
}
