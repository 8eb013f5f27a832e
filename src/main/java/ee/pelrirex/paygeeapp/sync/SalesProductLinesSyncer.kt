/*
 * Implements a Syncer that loads the sales product catalog for the date from
 * DateTimeImpl().getDate(0L) in ISO form, then fetches survey templates, and records the outcome
 * in status.
 */
package ee.pelrirex.paygeeapp.sync

import ee.pelrirex.data.util.DateTimeImpl
import ee.pelrirex.domain.products.FetchSurveyTemplatesUseCase
import ee.pelrirex.domain.products.GetSalesProductLinesUseCase
import ee.pelrirex.domain.util.toIsoString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SalesProductLinesSyncer : KoinComponent, Syncer {
    override val name = "salesproductlines"
    private val getSalesProductLinesUseCase: GetSalesProductLinesUseCase by inject()
    private val fetchSurveysUseCase: FetchSurveyTemplatesUseCase by inject()
    override var status: SyncerStatus = Idle
    override suspend fun sync() {
        val date = DateTimeImpl().getDate(0L).toIsoString()
        val r = getSalesProductLinesUseCase.getCatalog(date)
        // A Left catalog result ends the sync as Failure straight away, so surveys are never
        // requested after a catalog error.
        if (r.isLeft()) {
            status = Failure
            return
        }
        // Survey templates are only fetched once the catalog has been loaded
        val surveys = fetchSurveysUseCase.fetchSurveyTemplates()
        status = if (surveys.isRight()) Success else Failure
    }
}
