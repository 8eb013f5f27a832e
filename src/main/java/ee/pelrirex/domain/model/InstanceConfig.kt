/*
 * Declares a singleton ErrorReason built with the no-argument ErrorReason constructor.
 */
package ee.pelrirex.domain.model

object InstanceConfig: ErrorReason()
