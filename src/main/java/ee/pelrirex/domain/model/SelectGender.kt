/*
 * OpenState subtype whose mutable, nullable messageId defaults to 0 rather than null.
 */
package ee.pelrirex.domain.model

class SelectGender(override var messageId: Int? = 0) : OpenState()
