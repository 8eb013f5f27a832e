/*
 * Collects survey template ids from the stored KYC setting and from the catalog's sales prices,
 * drops invalid ids, and fetches those templates. When no ids remain, it skips the fetch.
 */
package ee.pelrirex.domain.products

import arrow.core.Either
import arrow.core.right
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.repository.CatalogRepository
import ee.pelrirex.domain.repository.SurveyRepository
import ee.pelrirex.domain.storage.AppDataStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchSurveyTemplatesUseCaseImpl(
    private val catalogRepository: CatalogRepository,
    private val surveyRepository: SurveyRepository,
    private val appDataStorage: AppDataStorage
) : FetchSurveyTemplatesUseCase {
    override suspend fun fetchSurveyTemplates(): Either<ErrorReason, Unit> = withContext(Dispatchers.IO) {
        val surveyTemplateIds = ArrayList<SurveyTemplateId>()
        surveyTemplateIds.add(appDataStorage.instance.kycSurveyTemplateId)
        // distinct only removes repeats among the sales prices, so the KYC id can still appear
        // twice if a price uses it too.
        surveyTemplateIds.addAll(catalogRepository.getSalesPrices().map { it.surveyTemplateId }
            .distinct())
        surveyTemplateIds.removeIf { it == SurveyTemplateId.invalid() } // remove invalids

        // With an empty list the repository is not called and success is returned, for example
        // when the KYC id is invalid and the catalog has no prices.
        if (surveyTemplateIds.isNotEmpty()) {
            surveyRepository.fetchSurveyTemplates(surveyTemplateIds)
        } else {
            Unit.right()
        }
    }
}
