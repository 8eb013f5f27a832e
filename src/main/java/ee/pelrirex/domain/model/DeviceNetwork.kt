/*
 * A singleton ErrorReason built through the no-argument constructor, so every use shares one
 * instance.
 */
package ee.pelrirex.domain.model

object DeviceNetwork : ErrorReason()
