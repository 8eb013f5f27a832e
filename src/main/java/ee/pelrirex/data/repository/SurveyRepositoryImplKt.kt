@file:JvmName("SurveyRepositoryImplKt")

package ee.pelrirex.data.repository

import ee.pelrirex.data.model.SurveyAnswerEntity
import ee.pelrirex.data.model.SurveyTemplateEntity
import ee.pelrirex.domain.model.LocalCustomerId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SurveyAnswer
import ee.pelrirex.domain.model.SurveyAnswerId
import ee.pelrirex.domain.model.SurveyTemplate
import ee.pelrirex.domain.model.SurveyTemplateId

fun List<SurveyTemplateEntity>.toDomainSurveyTemplateEntity(): List<SurveyTemplate> {
    return this.map { surveyTemplateEntity ->
        surveyTemplateEntity.toDomain()
    }
}

/**
 * A null name or structure JSON becomes an empty string, so the domain template never holds null
 * for these fields.
 */
fun SurveyTemplateEntity.toDomain() =
    SurveyTemplate(
        id = SurveyTemplateId(this.id),
        surveyName = this.surveyName.orEmpty(),
        surveyStructureJson = this.surveyStructureJson.orEmpty()
    )

/**
 * Order is kept, one domain answer per entity.
 */
fun Iterable<SurveyAnswerEntity>.toDomainSurveyAnswerEntity(): List<SurveyAnswer> {
    return this.map { surveyAnswerEntity ->
        surveyAnswerEntity.toDomain()
    }
}

/**
 * The third argument is passed by position as the sales case id, so the SurveyAnswer parameter
 * order must not change.
 */
private fun SurveyAnswerEntity.toDomain() =
    SurveyAnswer(
        id = SurveyAnswerId(id),
        localCustomerId = LocalCustomerId(this.localCustomerId),
        LocalSalesCaseId(localSalesCaseId),
        surveyTemplateId = SurveyTemplateId(this.surveyTemplateId),
        surveyData = this.surveyData,
        isUploaded = this.isUploaded
    )
