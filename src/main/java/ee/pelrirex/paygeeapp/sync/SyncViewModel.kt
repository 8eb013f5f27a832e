/*
 * Holds the sync screen's state: it starts the sync use case, records each status it reports and
 * forwards it to the listener, and builds the company logo URL from configuration. startSync
 * replaces the listener before it checks for a Running sync, so a returning screen keeps getting
 * updates without starting a second sync. onDestroy drops the listener.
 */
package ee.pelrirex.paygeeapp.sync

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ee.pelrirex.data.network.BaseUrlUtils
import ee.pelrirex.domain.loginuser.LogoutUseCase
import ee.pelrirex.domain.usecase.ConfigUseCase
import ee.pelrirex.paygeeapp.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncViewModel(
    private val configUseCase: ConfigUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val syncUseCase: SyncUseCase,
) : BaseViewModel() {

    private var syncListener: SyncListener? = null

    var currentStatus: SyncStatus = SyncStatus.Idle
        private set

    val companyLogoLiveData = MutableLiveData<String>()

    fun init() {
        val instanceCode = configUseCase.getInstanceCode()

        // Without an instance code there is no host to build the logo URL from, so the logo stays
        // unset.
        if (instanceCode.isNullOrBlank()) {
            return
        }

        when (val syncLogo: Option<String> = configUseCase.getSyncLogo()) {
            is Some -> {
                val logoPath = syncLogo.value
                val baseUrl = BaseUrlUtils.getHost(instanceCode)
                companyLogoLiveData.value = baseUrl + logoPath
            }
            is None -> {
                // Not required
            }
        }
    }

    fun isFinished(): Boolean {
        // Idle and Running both count as unfinished.
        return currentStatus is SyncStatus.Done || currentStatus is SyncStatus.Failed
    }

    @VisibleForTesting
    internal fun updateSyncStatus(syncStatus: SyncStatus) {
        currentStatus = syncStatus
        syncListener?.onUpdate(syncStatus)
    }

    fun startSync(syncListener: SyncListener?) {
        this.syncListener = syncListener
        if (currentStatus is SyncStatus.Running) {
            return
        }

        launch {
            syncUseCase.startSync { syncStatus ->
                updateSyncStatus(syncStatus)
            }
        }
    }

    fun cancelSync() {
        updateSyncStatus(SyncStatus.Idle)
        onCleared()
    }

    fun logout() {
        cancelSync()
        // Logout runs in a fresh scope on IO, separate from this view model's own scope.
        CoroutineScope(Dispatchers.IO).launch { logoutUseCase.logout() }
    }

    fun onStart() {
        // Lets the listener learn of a sync the controller already marks as done, without starting
        // a new one.
        if (syncUseCase.isSyncDone()) {
            updateSyncStatus(SyncStatus.Done)
        }
    }

    fun onDestroy() {
        syncListener = null
    }
}
