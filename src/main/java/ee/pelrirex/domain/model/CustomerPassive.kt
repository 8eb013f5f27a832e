/*
 * A FlowState for a passive customer; messageId is mutable, defaults to 0 and may be null.
 */
package ee.pelrirex.domain.model

class CustomerPassive(
    override var messageId: Int? = 0
) : FlowState()
