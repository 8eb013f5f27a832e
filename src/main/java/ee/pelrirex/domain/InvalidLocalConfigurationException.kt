package ee.pelrirex.domain

/**
 * Thrown when data stored on the device is missing or inconsistent.
 */
class InvalidLocalConfigurationException(message: String) : Exception(message)
