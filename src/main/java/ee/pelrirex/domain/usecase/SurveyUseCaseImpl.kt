/*
 * Implements SurveyUseCase by fetching the template from SurveyRepository on Dispatchers.IO. The
 * result is returned as is, with no Either wrapping, so any exception the repository throws
 * reaches the caller.
 */
package ee.pelrirex.domain.usecase

import ee.pelrirex.domain.model.SurveyTemplate
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.SurveyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SurveyUseCaseImpl(
    private val surveyRepository: SurveyRepository
) : SurveyUseCase {

    override suspend fun getSurveyTemplateById(surveyId: SurveyTemplateId): SurveyTemplate {
        return withContext(Dispatchers.IO) {
            surveyRepository.getSurveyTemplateById(surveyId)
        }
    }

}
