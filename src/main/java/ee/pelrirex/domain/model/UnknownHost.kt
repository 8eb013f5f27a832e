/*
 * A single shared ErrorReason instance, built through the base class's no-argument constructor.
 */
package ee.pelrirex.domain.model

object UnknownHost : ErrorReason()
