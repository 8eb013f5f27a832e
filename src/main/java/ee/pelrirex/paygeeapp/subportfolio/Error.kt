/*
 * Sub-portfolio screen state with an error reason plus title and message string resources.
 */
package ee.pelrirex.paygeeapp.subportfolio

import androidx.annotation.StringRes
import ee.pelrirex.domain.model.ErrorReason

data class Error(val error: ErrorReason, @StringRes val titleId: Int, @StringRes val messageId: Int) : SubPortfolioState()
