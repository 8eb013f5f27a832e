package ee.pelrirex.domain.model

/**
 * State when agent is expecting additional phone numbers for customer
 */
class AddAdditionalPhoneNumbers(override var messageId: Int? = 0) : OpenState()
