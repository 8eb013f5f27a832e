package ee.pelrirex.domain.repository

/**
 * Common supertype of the repositories.
 */
interface Repository
