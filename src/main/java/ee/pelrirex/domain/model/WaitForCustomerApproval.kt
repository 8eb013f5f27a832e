/*
 * An OpenState subclass whose mutable messageId defaults to 0 when not given.
 */
package ee.pelrirex.domain.model

class WaitForCustomerApproval(override var messageId: Int? = 0) : OpenState()
