package ee.pelrirex.domain.model

/**
 * State, when agent must ask additional application form questions
 */
class AskApplicationFormQuestions(override var messageId: Int? = 0) : OpenState()
