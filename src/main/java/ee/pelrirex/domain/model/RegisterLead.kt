/*
 * An OpenState subtype holding a mutable, nullable message id that defaults to 0.
 */
package ee.pelrirex.domain.model

class RegisterLead(override var messageId: Int? = 0) : OpenState()
