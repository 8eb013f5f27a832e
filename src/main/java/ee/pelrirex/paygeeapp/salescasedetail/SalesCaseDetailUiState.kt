/*
 * Lists the states the sales case detail screen can be in: loading, a generic error with a message
 * id, or the loaded detail.
 */
package ee.pelrirex.paygeeapp.salescasedetail

import ee.pelrirex.domain.salescasedetail.SalesCaseDetail
import ee.pelrirex.paygeeapp.base.Result

sealed class SalesCaseDetailUiState {
    object Loading : SalesCaseDetailUiState()

    data class SalesCaseDetailError(val error: Result.Error.GenericError) : SalesCaseDetailUiState()

    data class Success(val salesCaseDetail: SalesCaseDetail) : SalesCaseDetailUiState()
}
