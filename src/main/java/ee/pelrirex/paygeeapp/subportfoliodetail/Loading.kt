/*
 * A progress state that carries the string resource id shown under the progress indicator.
 */
package ee.pelrirex.paygeeapp.subportfoliodetail

import androidx.annotation.StringRes

data class Loading(@StringRes val messageId: Int): SubPortfolioDetailsState()
