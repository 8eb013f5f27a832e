/*
 * Loads a survey template for display and saves the answers the user submits, passing results to
 * the screen through read-only LiveData. The screen calls readInSurveyTemplate to publish the
 * template's structure JSON and name. On submit it calls saveSurveyAnswers, which picks a save
 * path by survey type. Each path either posts an ErrorReason to errorLiveData and leaves the
 * screen open, or runs its follow-up work and then calls close. All work runs in coroutines
 * started on the injected context, Main by default.
 */
package ee.pelrirex.paygeeapp.survey

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.LoanWorkoutCaseId
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.RemoteCustomerId
import ee.pelrirex.domain.model.SurveyTemplateId
import ee.pelrirex.domain.model.SurveyType
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.domain.salesflow.CardType
import ee.pelrirex.domain.salesflow.SalesFlowController
import ee.pelrirex.domain.storage.UserDataStorage
import ee.pelrirex.domain.usecase.SaveSurveyAnswersUseCase
import ee.pelrirex.domain.usecase.SurveyUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SurveyViewModel(
    private val answersUseCase: SaveSurveyAnswersUseCase,
    private val salesFlowController: SalesFlowController,
    private val surveyUseCase: SurveyUseCase,
    private val portfolioHealthUseCase: PortfolioHealthUseCase,
    private val userDataStorage: UserDataStorage,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    /**
     * Only this class writes these holders; the screen reads them through the LiveData getters
     * below.
     */
    private val error = MutableLiveData<ErrorReason>()
    private val finishActivity = MutableLiveData<Boolean>()
    private val questionJson = MutableLiveData<String>()
    private val surveyName = MutableLiveData<String>()

    val errorLiveData: LiveData<ErrorReason>
        get() = error

    val finishActivityLiveData: LiveData<Boolean>
        get() = finishActivity

    val surveyStructureLiveData: LiveData<String>
        get() = questionJson

    val surveyNameLiveData: LiveData<String>
        get() = surveyName

    fun readInSurveyTemplate(surveyId : SurveyTemplateId) {

        // An invalid id loads nothing, so the structure and name LiveData keep their previous
        // values, or stay unset on a first call.
        if (surveyId == SurveyTemplateId.invalid()) {
            return
        }

        launch {
            val surveyTemplateModel = surveyUseCase.getSurveyTemplateById(surveyId)
            // Values are set directly rather than posted, which LiveData allows only on the main
            // thread; the default Dispatchers.Main context meets that.
            questionJson.value = surveyTemplateModel.surveyStructureJson
            surveyName.value = surveyTemplateModel.surveyName
        }
    }

    fun saveSurveyAnswers(
        salesCaseId: LocalSalesCaseId,
        loanWorkoutCaseId: LoanWorkoutCaseId,
        customerId: RemoteCustomerId,
        surveyId: SurveyTemplateId,
        surveyType: SurveyType,
        formData: Map<String, String>
    ) {
        // Survey types other than the three handled below end the coroutine with no error and no
        // close, so the screen stays as it is.
        launch {
            when (surveyType) {
                SurveyType.SALE -> {
                    when (val operation =
                        answersUseCase.saveSaleSurveyAnswers(
                            salesCaseId,
                            surveyId,
                            formData
                        )) {
                        is Either.Right -> {
                            // Sale answers affect the KYC and price-based survey cards, so both
                            // are refreshed in the sales flow before the screen closes.
                            salesFlowController.updateItems(
                                listOf(
                                    CardType.KYC_SURVEY,
                                    CardType.PRICE_BASED_SURVEY
                                )
                            )
                            close()
                        }
                        is Either.Left -> error.value = operation.value
                    }
                }
                SurveyType.FOLLOW_UP -> {
                    when (val operation =
                        answersUseCase.saveAndUploadFollowUpSurveyAnswer(
                            loanWorkoutCaseId,
                            surveyId,
                            formData
                        )) {
                        is Either.Right -> {
                            // After the follow-up answer is saved and uploaded, the whole loan
                            // workout case is uploaded too; no result from this call is used, so
                            // close runs either way.
                            portfolioHealthUseCase.uploadLoanWorkoutCase(loanWorkoutCaseId)
                            close()
                        }
                        is Either.Left -> error.value = operation.value
                    }
                }
                SurveyType.SUB_PORTFOLIO -> {
                    when (val operation = answersUseCase.uploadSubPortfolioSurveyAnswer (
                        loanWorkoutCaseId,
                        surveyId,
                        customerId,
                        formData
                    )) {
                        is Either.Right -> {
                            // Sets the storage flag that asks for the sub-portfolio to be
                            // reloaded; it is set only after a successful upload.
                            userDataStorage.shouldReloadSubPortfolio = true
                            close()
                        }
                        is Either.Left -> error.value = operation.value
                    }
                }
                else -> return@launch
            }
        }
    }

    /**
     * Publishes true to finishActivityLiveData; it is called after each successful save and is
     * public, so the screen can also close without saving.
     */
    fun close() {
        finishActivity.value = true
    }
}
