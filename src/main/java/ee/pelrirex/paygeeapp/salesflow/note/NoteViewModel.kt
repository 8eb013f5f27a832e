/*
 * Loads and saves a sales case's note through SaveNoteUseCase, launching each call as a coroutine
 * in the base view model's context. That context is the Main dispatcher by default. Loaded text is
 * published through the comment LiveData.
 */
package ee.pelrirex.paygeeapp.salesflow.note

import androidx.lifecycle.MutableLiveData
import ee.pelrirex.domain.model.LocalSalesCaseId
import ee.pelrirex.domain.salesflow.note.SaveNoteUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class NoteViewModel(
    val useCase: SaveNoteUseCase,
    coroutineContext: CoroutineContext = Dispatchers.Main
) : BaseViewModel(coroutineContext) {

    val comment = MutableLiveData<String>()

    fun presentComment(salesCaseId: LocalSalesCaseId) {
        launch {
            // Setting value directly needs the main thread, which the default Main context
            // provides.
            comment.value = useCase.getComment(salesCaseId)
        }
    }

    fun saveComment(salesCaseId: LocalSalesCaseId, comment: String) {
        launch {
            useCase.saveComment(salesCaseId, comment)
        }
    }
}
