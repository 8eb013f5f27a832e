/*
 * FlowState subclass whose overridden messageId is mutable, nullable, and defaults to 0.
 */
package ee.pelrirex.domain.model

class MissingPayment(override var messageId: Int? = 0) : FlowState()
