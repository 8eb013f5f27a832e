/*
 * Holds a sales case's order and handover, both taken from FlowData at construction, and reports
 * the handover to a registered observer, paired with whether the order's items need scanning. The
 * observer receives a value only when it registers, and only if a handover exists. The helper
 * decides the scan flag.
 */
package ee.pelrirex.domain.salesflow

import arrow.core.Either
import arrow.core.right

import ee.pelrirex.domain.handover.HandoverScanItemsHelper
import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.model.FlowData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.model.SalesHandover
import ee.pelrirex.domain.model.SalesOrderItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandoverCardUseCase(private val handoverScanItemsHelper: HandoverScanItemsHelper, flowData: FlowData) {
    val salesCaseId: LocalSalesCaseId = flowData.salesCase.localSalesCaseId
    private var order = flowData.salesCase.order
    private var handover = flowData.salesCase.handover
    private var observer: ((Either<ErrorReason, Pair<SalesHandover, Boolean>>) -> Unit)? = null


    /**
     * The flag is computed on the IO dispatcher before the callback runs, so the callback fires
     * after that suspension resumes.
     */
    suspend fun observe(inObserver:((Either<ErrorReason, Pair<SalesHandover, Boolean>>) -> Unit)){
        observer = inObserver
        if(handover!=null){
            inObserver.invoke((handover!! to hasHandoverSerialTrackedProducts()).right())
        }
    }

    private suspend fun hasHandoverSerialTrackedProducts(): Boolean {
        return withContext(Dispatchers.IO) {
            // A missing order is treated as an empty item list rather than as an error.
            val list:List<SalesOrderItem> = order?.salesOrderItems ?:listOf()

            handoverScanItemsHelper.isScanRequired(list)
        }
    }
}
