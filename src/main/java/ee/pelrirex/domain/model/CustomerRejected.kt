/*
 * A FlowState for a rejected customer; messageId is mutable, defaults to 0 and may be null.
 */
package ee.pelrirex.domain.model

class CustomerRejected(
    override var messageId: Int? = 0
) : FlowState()
