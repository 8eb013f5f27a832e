/*
 * A contract for the card's data source: an upload status stream, card text, and the upload and
 * skip actions.
 */
package ee.pelrirex.paygeeapp.salesflow.cards.applicationform

import androidx.lifecycle.LiveData

interface UploadAssessmentDataViewModel {
    val uploadStatus: LiveData<UploadAssessmentCardStatus>
    fun init()
    fun uploadAssessmentData()
    fun skipUploadAssessmentDataUpload()
    val cardTextResId: LiveData<Int>
}
