/*
 * A failed-load state that keeps the domain error reason along with the title and message string
 * resource ids to show.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

import androidx.annotation.StringRes

import ee.pelrirex.domain.model.ErrorReason

data class Error(val error: ErrorReason,
                 @StringRes val titleId: Int,
                 @StringRes val messageId: Int):
        SubPortfolioDetailsState()
