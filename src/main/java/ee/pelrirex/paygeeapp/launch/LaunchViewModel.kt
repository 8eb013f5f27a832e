/*
 * Holds the launch and update decisions as LiveData that LaunchActivity observes. launchApp and
 * launchAppAfterUpdateCheck ask LaunchFlowUseCase for a LaunchState inside a coroutine, and
 * checkForUpdate asks UpdateAppUseCase for an UpdateState built from UpdateData. The map functions
 * turn Play's raw update info into the domain values that UpdateData holds.
 */
package ee.pelrirex.paygeeapp.launch

import androidx.lifecycle.MutableLiveData

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE
import com.google.android.play.core.install.model.UpdateAvailability.UPDATE_NOT_AVAILABLE

import ee.pelrirex.domain.launch.AllowedUpdateTypes
import ee.pelrirex.domain.launch.LaunchFlowUseCase
import ee.pelrirex.domain.launch.LaunchState
import ee.pelrirex.domain.launch.UpdateAppUseCase
import ee.pelrirex.domain.launch.UpdateAvailability
import ee.pelrirex.domain.launch.UpdateData
import ee.pelrirex.domain.launch.UpdatePriority
import ee.pelrirex.domain.launch.UpdateState
import ee.pelrirex.paygeeapp.base.BaseViewModel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent

class LaunchViewModel(
        private val launchFlowUseCase: LaunchFlowUseCase,
        private val updateUseCase: UpdateAppUseCase,
        context: CoroutineContext = Dispatchers.Main)
	: BaseViewModel(context), KoinComponent {

	val launchState: MutableLiveData<LaunchState> = MutableLiveData()
	val updateState: MutableLiveData<UpdateState> = MutableLiveData()

	fun launchApp(){
		launch {
			launchState.value = launchFlowUseCase.getLaunchState(
					isForceSync = false,
					isUpdateCheckDone = false)
		}
	}

	fun checkForUpdate(updateData: UpdateData){
		// Sets the value directly rather than in a coroutine, so an active observer in the
		// activity reacts before this call returns.
		updateState.value = updateUseCase.getUpdateState(updateData = updateData)
	}

	fun launchAppAfterUpdateCheck(){
		// Same request as launchApp except that isUpdateCheckDone is true; the activity calls this
		// after every update outcome, including failures and skipped updates.
		launch {
			launchState.value = launchFlowUseCase.getLaunchState(
					isForceSync = false,
					isUpdateCheckDone = true
			)
		}
	}

	fun mapToUpdateAvailability(updateAvailability: Int): UpdateAvailability {
		// Any other Play code, such as its unknown state, maps to UNKNOWN.
		return when(updateAvailability){
			UPDATE_AVAILABLE -> UpdateAvailability.UPDATE_AVAILABLE
			UPDATE_NOT_AVAILABLE -> UpdateAvailability.NO_UPDATE_AVAILABLE
			DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> UpdateAvailability.UPDATE_IN_PROGRESS
			else -> UpdateAvailability.UNKNOWN
		}
	}

	fun mapToAllowedUpdateType(appUpdateInfo: AppUpdateInfo): AllowedUpdateTypes {
		// The both-allowed case must be tested first, or the FLEXIBLE branch would match it and
		// ALL would never be returned.
		return when {
			appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
					&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AllowedUpdateTypes.ALL
			appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AllowedUpdateTypes.FLEXIBLE
			appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AllowedUpdateTypes.MANDATORY
			else -> AllowedUpdateTypes.NONE
		}
	}

	fun mapToUpdatePriority(appUpdateInfo: AppUpdateInfo): UpdatePriority {
		return when {
			// Play priorities run from 0 to 5: 0 and 1 give LOW, 5 gives HIGH, and 2 to 4 (for
			// example 3) fall through to MEDIUM.
			appUpdateInfo.updatePriority() < 2 -> UpdatePriority.LOW
			appUpdateInfo.updatePriority() > 4 -> UpdatePriority.HIGH
			else -> UpdatePriority.MEDIUM
		}
	}
}
