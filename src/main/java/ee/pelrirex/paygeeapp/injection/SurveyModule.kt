/*
 * Registers with Koin how the survey screen and its domain logic are built: a view model tied to
 * one LocalSalesCaseId, and factories for the survey use cases and helper. Koin resolves the
 * constructor arguments by type from other modules.
 */
package ee.pelrirex.paygeeapp.injection

import ee.pelrirex.domain.feature.price_based_survey.PriceBasedSurveyHelper
import ee.pelrirex.domain.feature.price_based_survey.PriceBasedSurveyHelperImpl
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.cards.pricebasedsurvey.PriceBasedSurveyUseCase
import ee.pelrirex.domain.salesflow.cards.pricebasedsurvey.PriceBasedSurveyUseCaseImpl
import ee.pelrirex.domain.usecase.SaveSurveyAnswersUseCase
import ee.pelrirex.domain.usecase.SaveSurveyAnswersUseCaseImpl
import ee.pelrirex.domain.usecase.SurveyUseCase
import ee.pelrirex.domain.usecase.SurveyUseCaseImpl
import ee.pelrirex.paygeeapp.survey.SurveyViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin lets these definitions replace earlier ones for the same types rather than
 * failing when modules load.
 */
val surveyModule = module() {
    // The caller must pass a LocalSalesCaseId when requesting this view model; that id is handed
    // to getSalesFlowController, and the other arguments are resolved by type.
    viewModel {
            (id: LocalSalesCaseId) ->
        SurveyViewModel(
            get(),
            getSalesFlowController(id),
            get(),
            get(),
            get()
        )
    }
    // Each request builds a new instance and needs a FlowData parameter from the caller, which is
    // passed through unchanged.
    factory<PriceBasedSurveyUseCase> {
            (data: FlowData) ->
        PriceBasedSurveyUseCaseImpl(
            get(),
            data
        )
    }
    factory<PriceBasedSurveyHelper> {
        PriceBasedSurveyHelperImpl(
            get(),
            get(),
            get()
        )
    }
    factory<SaveSurveyAnswersUseCase> {
        SaveSurveyAnswersUseCaseImpl(
            get(),
            get(),
            get()
        )
    }
    factory<SurveyUseCase> {
        SurveyUseCaseImpl(get())
    }
}
