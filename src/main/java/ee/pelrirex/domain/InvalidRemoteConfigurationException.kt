package ee.pelrirex.domain

/**
 * Thrown when data received from the server is missing or inconsistent.
 */
class InvalidRemoteConfigurationException(message: String) : Exception(message)
