/*
 * Declares a suspending lookup of a survey template by its template id.
 */
package ee.pelrirex.domain.usecase

import ee.pelrirex.domain.model.SurveyTemplate
import ee.pelrirex.domain.model.SurveyTemplateId

interface SurveyUseCase {

    suspend fun getSurveyTemplateById(
        surveyId: SurveyTemplateId,
    ): SurveyTemplate

}
