/*
 * Contract for fetching survey templates, reporting failure as ErrorReason.
 */
package ee.pelrirex.domain.products

import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason

interface FetchSurveyTemplatesUseCase {
    suspend fun fetchSurveyTemplates(): Either<ErrorReason, Unit>
}
