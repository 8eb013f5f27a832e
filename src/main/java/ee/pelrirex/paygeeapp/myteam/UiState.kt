/*
 * Models a screen's three states: loaded follow-up details, an error carrying its reason plus
 * title and message ids, or loading with a message id.
 */
package ee.pelrirex.paygeeapp.myteam

import ee.pelrirex.domain.model.ErrorReason
import ee.pelrirex.domain.myteam.FollowUpDetails

sealed class UiState {

    data class Success(val followUpDetails: FollowUpDetails) : UiState()

    data class Error(val error: ErrorReason, val titleId: Int, val messageId: Int) : UiState()

    data class Loading(val messageId: Int) : UiState()
}
