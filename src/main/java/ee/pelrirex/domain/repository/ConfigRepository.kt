/*
 * Declares a single call that yields the instance Config, or an ErrorReason on failure.
 */
package ee.pelrirex.domain.repository

import arrow.core.Either

import ee.pelrirex.domain.model.Config
import ee.pelrirex.domain.model.ErrorReason

/**
 * Methods for retrieving configuration
 */
interface ConfigRepository {
    fun getInstanceConfiguration(): Either<ErrorReason, Config>
}
