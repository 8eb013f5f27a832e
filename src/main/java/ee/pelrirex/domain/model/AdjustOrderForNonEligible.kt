package ee.pelrirex.domain.model

/**
 * State when agent needs to adjust order due to the fact that customer is not eligible.
 */
class AdjustOrderForNonEligible(override var messageId: Int? = 0) : OpenState()
