/*
 * Decides where the app opens. The view model's launch state sends the user to login, sync or the
 * main screen. On CHECK_FOR_UPDATE the activity asks Play for update info and passes it to the
 * view model as UpdateData. It then starts a flexible or immediate Play update flow if the
 * resulting update state asks for one. A failure, a skipped update and the return from an update
 * flow all end in launchAppAfterUpdateCheck, which publishes a new launch state to the same
 * observer, while a listener on the shared update manager completes a flexible update once it has
 * downloaded.
 */
package ee.pelrirex.paygeeapp.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

import ee.pelrirex.domain.launch.LaunchState
import ee.pelrirex.domain.launch.UpdateData
import ee.pelrirex.domain.launch.UpdateState
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.launch.login.launchSendContractorIdActivity
import ee.pelrirex.paygeeapp.main.launchMainActivity
import ee.pelrirex.paygeeapp.sync.launchSyncActivity
import ee.pelrirex.paygeeapp.util.Tracker

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject

class LaunchActivity : AppCompatActivity() {

	private val launchViewModel: LaunchViewModel by inject()
	private val tracker: Tracker by inject()
	/**
	 * Backing field for appUpdateManager, created on first use and then reused, so the install
	 * listener is registered and unregistered on the same instance.
	 */
	private var updateManager: AppUpdateManager? = null
	private var installUpdateListener: InstallStateUpdatedListener? = null
	/**
	 * Stored by checkForUpdate before the view model is told, and read by the update-state
	 * observer to start the flow.
	 */
	private var updateInfoIntent: AppUpdateInfo? = null
	/**
	 * True only when the last activity result came from the flexible request with RESULT_OK;
	 * onDestroy then leaves the install listener registered.
	 */
	private var flexibleUpdateAccepted = false

	private val appUpdateManager: AppUpdateManager
		get() {
			if (updateManager == null){
				updateManager = AppUpdateManagerFactory.create(this)
			}
			return updateManager!!
		}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Completes the install as soon as a flexible download reports DOWNLOADED.
		installUpdateListener = InstallStateUpdatedListener { installState ->
			if(installState.installStatus() == InstallStatus.DOWNLOADED) {
				appUpdateManager.completeUpdate()
			}
		}.also { appUpdateManager.registerListener(it) }
		setContentView(R.layout.launch_activity)
		launchViewModel.launchState.observe(this, Observer {
			if (it != null) {
				// The three final states each open the next screen and finish this one, while
				// CHECK_FOR_UPDATE keeps the activity alive so the update flow can report back
				// through onActivityResult.
				when (it) {
					LaunchState.NOT_LOGGED_IN -> {
						startLogin()
						finish()
					}
					LaunchState.NOT_SYNCED -> {
						startSync()
						finish()
					}
					LaunchState.SYNCED -> {
						startIntoApp()
						finish()
					}
					LaunchState.CHECK_FOR_UPDATE -> {
						checkForUpdate()
					}
					else -> {}
				}
			}
		}
		)
		launchViewModel.updateState.observe(this, Observer {
			if (it != null){
				// Without update info no update flow can be started, so continue launching
				val info = updateInfoIntent
				if (info == null) {
					launchViewModel.launchAppAfterUpdateCheck()
					return@Observer
				}
				// FLEXIBLE and IMMEDIATE use different request codes so onActivityResult can tell
				// which flow returned.
				when(it){
					UpdateState.START_FLEXIBLE -> {
						appUpdateManager.startUpdateFlowForResult(info,
								AppUpdateType.FLEXIBLE,
								this,
								FLEXIBLE_REQUEST_CODE)
					}
					UpdateState.START_MANDATORY -> {
						appUpdateManager.startUpdateFlowForResult(info,
								AppUpdateType.IMMEDIATE,
								this,
								IMMEDIATE_REQUEST_CODE)
					}
					UpdateState.DO_NOT_START_UPDATE -> {
						launchViewModel.launchAppAfterUpdateCheck()
					}
					else -> {}
				}
			}
		})
		// First state lookup, made with the update check marked as not yet done.
		launchViewModel.launchApp()
	}

	private fun checkForUpdate(){
		appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
			updateInfoIntent = appUpdateInfo
			// The info is stored first because checkForUpdate sets updateState directly, and the
			// observer reads that field to start the flow.
			launchViewModel.checkForUpdate(
					UpdateData(
							updateAvailAbility = launchViewModel.mapToUpdateAvailability(appUpdateInfo.updateAvailability()),
							allowedUpdateTypes = launchViewModel.mapToAllowedUpdateType(appUpdateInfo),
							updatePriority = launchViewModel.mapToUpdatePriority(appUpdateInfo)
					)
			)
		}.addOnFailureListener {
			// A failed info request does not block the launch; the app goes on as if no update had
			// been offered.
			launchViewModel.launchAppAfterUpdateCheck()
		}
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
		super.onActivityResult(requestCode, resultCode, data)
		// A declined flexible update or any immediate-flow result leaves the flag false, and the
		// launch continues whatever the outcome.
		flexibleUpdateAccepted = requestCode == FLEXIBLE_REQUEST_CODE && resultCode == RESULT_OK
		launchViewModel.launchAppAfterUpdateCheck()
	}

	override fun onDestroy() {
		super.onDestroy()
		// Unregistered here so the manager does not keep a listener to this destroyed activity,
		// unless the user accepted a flexible update: its download goes on after the launch, and
		// the listener must still install it when it ends.
		if (!flexibleUpdateAccepted) installUpdateListener?.let { appUpdateManager.unregisterListener(it) }
	}

	private fun startIntoApp(){
		tracker.trackAppOpen(OPEN_STATE_SYNCED)
		launchMainActivity()
	}

	private fun startSync(){
		tracker.trackAppOpen(OPEN_STATE_NOT_SYNCED)
		launchSyncActivity()
	}

	private fun startLogin(){
		tracker.trackAppOpen(OPEN_STATE_NOT_LOGGED_IN)
		launchSendContractorIdActivity()
	}

	companion object {
		const val IMMEDIATE_REQUEST_CODE = 2323
		const val FLEXIBLE_REQUEST_CODE = 4242
		const val OPEN_STATE_NOT_LOGGED_IN = "not_logged in"
		const val OPEN_STATE_NOT_SYNCED = "not_synced"
		const val OPEN_STATE_SYNCED = "synced"
		fun getIntent(context: Context) = Intent(context, LaunchActivity::class.java)
	}
}
