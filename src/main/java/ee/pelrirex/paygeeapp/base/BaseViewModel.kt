/*
 * ViewModel that is itself a coroutine scope over the given context, the main dispatcher by
 * default. Clearing the model cancels the context's Job, if it holds one.
 */
package ee.pelrirex.paygeeapp.base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

open class BaseViewModel(private val context: CoroutineContext = Dispatchers.Main) : ViewModel(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = context

    override fun onCleared() {
        context[Job]?.cancel()
    }
}
