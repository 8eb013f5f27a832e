/*
 * Singleton error reason with the default "Something went wrong" message.
 */
package ee.pelrirex.domain.model

object Generic : ErrorReason()
