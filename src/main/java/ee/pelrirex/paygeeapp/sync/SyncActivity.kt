/*
 * Shows a full-screen data sync run by SyncViewModel, passing itself as SyncListener so every
 * SyncStatus arrives in onUpdate. onUpdate swaps the progress drawable, toggles the message, retry
 * and sign-out views, and hands the percentage to startAnimation, which only animates the bar
 * upward from lastProgressValue. While the activity is stopped, status updates are mirrored in one
 * system notification that reopens this screen, and onStart clears it. On Done the main screen
 * opens after one second, but only if the activity is in the foreground then.
 */
package ee.pelrirex.paygeeapp.sync

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.databinding.SyncActivityBinding
import ee.pelrirex.paygeeapp.launch.startLaunchActivity
import ee.pelrirex.paygeeapp.main.launchMainActivity
import ee.pelrirex.paygeeapp.util.Tracker
import ee.pelrirex.paygeeapp.util.getThemeColor
import ee.pelrirex.paygeeapp.util.requestOrientation
import ee.pelrirex.paygeeapp.util.setLightStatusBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Starts SyncActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes every activity of the caller's
 * affinity, so back cannot return to them.
 */
fun Activity.launchSyncActivity() {
    val intent = Intent(this, SyncActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    ActivityCompat.finishAffinity(this)
}

/**
 * Activity that controls the [SyncViewModel] to perform data synchronization.
 */
class SyncActivity : AppCompatActivity(), SyncListener {

    private val viewModel: SyncViewModel by viewModel()
    private val picasso: Picasso by inject()
    private val tracker: Tracker by inject()

    private lateinit var binding: SyncActivityBinding

    /**
     * Most recent progress animator; launchSync cancels it before a new run.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Checked by the animator's update listener; launchSync clears it so frames from a cancelled
     * run are not drawn, and startAnimation sets it again.
     */
    private var animate = false
    /**
     * Highest percentage drawn so far; it goes back to 0 only in launchSync.
     */
    private var lastProgressValue = 0

    /**
     * True between onStop and onStart; onUpdate then posts a notification, and the Done handler
     * skips opening the main screen.
     */
    private var inBackground = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SyncActivityBinding.inflate(layoutInflater).apply { setContentView(root) }

        setLightStatusBar()
        requestOrientation()

        viewModel.companyLogoLiveData.observe(this, { logo ->
            picasso.load(logo)
                    .error(R.drawable.brand_logo)
                    .into(binding.companyLogoImageView)
        })

        viewModel.init()
        launchSync()

        binding.retryButton.setOnClickListener { launchSync() }
        // onUpdate makes this button visible only for Failed; it logs out, opens the launch screen
        // and closes this one.
        binding.signOutButton.setOnClickListener {
            viewModel.logout()
            startLaunchActivity()
            finish()
        }
        tracker.trackSyncStarted()
    }

    /**
     * Animates bar and label linearly from lastProgressValue to newProgress, taking 1000 ms, or
     * 500 ms when the target is 100. Example: shown 40 and new 70 animates 40 to 70; new 30 is
     * ignored; new 0 only sets the label to "0%".
     */
    private fun startAnimation(newProgress: Int) {
        val currentValue = lastProgressValue

        if (newProgress == 0) {
            binding.percentageTextView.text = "0%"
            return
        }

        // never animate back below the progress already shown
        if (newProgress < currentValue) return

        // Each call starts a new animator; if two overlap, the check in the listener against
        // lastProgressValue keeps the shown value from moving backwards.
        progressAnimator = ValueAnimator.ofInt(currentValue, newProgress)?.apply {
            interpolator = LinearInterpolator()
            duration = if (newProgress == 100) {
                FINAL_ANIMATION_DURATION
            } else {
                ANIMATION_DURATION
            }
            addUpdateListener {
                // Frames arriving after launchSync cleared animate are dropped.
                if (animate) {
                    val value = it.animatedValue as Int

                    // skip values below the progress already shown
                    if (value < lastProgressValue) return@addUpdateListener
                    lastProgressValue = value
                    val percentage = "$value%"
                    binding.syncProgressBar.progress = value
                    binding.percentageTextView.text = percentage
                }
            }
            animate = true
            start()
        }
    }

    /**
     * Resets the progress state before the view model runs a sync that reports to this activity;
     * used at startup and by retry.
     */
    private fun launchSync() {
        lastProgressValue = 0
        animate = false
        progressAnimator?.cancel()
        viewModel.startSync(this)
    }

    /**
     * While the sync is unfinished, back asks for confirmation; "yes" sits on the negative button
     * and cancels the sync, then closes the screen without opening another.
     */
    override fun onBackPressed() {
        if (!viewModel.isFinished()) {
            MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.sync_cancellation_dialog_message))
                    .setNegativeButton(getString(R.string.yes)) { dialog, _ ->
                        viewModel.cancelSync()
                        finish()
                        dialog.dismiss()
                    }
                    .setPositiveButton(getString(R.string.no)) { dialog, _ -> dialog.dismiss() }
                    .setCancelable(false)
                    .show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The screen shows status again, so the background notification is removed.
     */
    override fun onStart() {
        super.onStart()
        inBackground = false
        cancelNotification()
        viewModel.onStart()
    }

    /**
     * A running sync gets a notification as soon as the screen leaves view; later updates post
     * their own through onUpdate because inBackground is now true.
     */
    override fun onStop() {
        if (viewModel.currentStatus is SyncStatus.Running) {
            launchNotification(viewModel.currentStatus)
        }
        inBackground = true
        super.onStop()
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    /**
     * Done and Running hide the error text, Failed shows it with retry and sign-out, and Idle only
     * clears the notification. Any status received while stopped also refreshes the notification.
     */
    override fun onUpdate(status: SyncStatus) {
        when (status) {
            is SyncStatus.Done -> {
                updateSyncProgress(100, R.drawable.sync_progress_drawable)
                binding.errorMessageTextView.visibility = View.INVISIBLE
                binding.syncMessageTextView.visibility = View.GONE
                binding.syncDoneTextView.visibility = View.VISIBLE
                // The 500 ms final animation ends within this one-second delay; if the activity is
                // stopped when it fires, the main screen is not opened from here.
                Handler().postDelayed({ if (!inBackground) {
                    launchMainActivity()
                    finish()
                } }, 1000L)
                tracker.trackSyncFinished()
            }
            is SyncStatus.Failed -> {
                updateSyncProgress(status.progress, R.drawable.sync_failure_drawable)
                binding.errorMessageTextView.visibility = View.VISIBLE
                binding.syncMessageTextView.visibility = View.GONE
                binding.syncDoneTextView.visibility = View.GONE
                binding.retryButton.visibility = View.VISIBLE
                binding.signOutButton.visibility = View.VISIBLE
                tracker.trackSyncFailed()
            }
            is SyncStatus.Running -> {
                updateSyncProgress(status.progress, R.drawable.sync_progress_drawable)
                binding.errorMessageTextView.visibility = View.INVISIBLE
                binding.syncMessageTextView.visibility = View.VISIBLE
                binding.syncDoneTextView.visibility = View.GONE
                binding.retryButton.visibility = View.GONE
                binding.signOutButton.visibility = View.GONE
            }
            is SyncStatus.Idle -> cancelNotification()
        }
        if (inBackground) {
            launchNotification(status)
        }
    }

    /**
     * Resets the bar to 0 under the new drawable, then startAnimation redraws it from
     * lastProgressValue up to progress.
     */
    private fun updateSyncProgress(@IntRange(from = 0, to = 100) progress: Int, @DrawableRes drawableId: Int) {
        val progressDrawable = AppCompatResources.getDrawable(this, drawableId)
        binding.syncProgressBar.progressDrawable = progressDrawable
        binding.syncProgressBar.progress = 0
        startAnimation(progress)
    }

    private fun cancelNotification() {
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(SYNC_NOTIFICATION_ID)
    }

    /**
     * Idle gets no notification; the rest share SYNC_NOTIFICATION_ID, so each one replaces the
     * previous.
     */
    private fun launchNotification(status: SyncStatus) {
        val message = when (status) {
            is SyncStatus.Done -> getString(R.string.sync_notification_message_done)
            is SyncStatus.Failed -> getString(R.string.sync_notification_message_failed)
            is SyncStatus.Running -> getString(R.string.sync_notification_message_running)
            else -> null
        }

        if (message != null) {
            val notificationManager = NotificationManagerCompat.from(this)
            val notification = createSyncNotification(message, status)
            notificationManager.notify(SYNC_NOTIFICATION_ID, notification)
        }
    }

    /**
     * Tapping reopens this activity with SINGLE_TOP and CLEAR_TOP, reusing the existing instance
     * instead of stacking a new one.
     */
    private fun createSyncNotification(message: String, syncStatus: SyncStatus): Notification {
        createNotificationChannel()

        val context = this@SyncActivity
        val intent = Intent(context, SyncActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_IMMUTABLE exists only from API 23.
        val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The request code is the current time truncated to Int, so each call usually gets a new
        // PendingIntent instead of updating an earlier one.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context,
                System.currentTimeMillis().toInt(), intent, flags)

        val builder = NotificationCompat.Builder(this@SyncActivity, SYNC_CHANNEL_ID)
                .setContentText(message)
                .setContentTitle(getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setColor(getThemeColor(R.attr.colorPrimary))

        // Done and Failed show a full bar; Running shows 0 of 100 whatever its progress.
        when (syncStatus) {
            is SyncStatus.Done -> updateNotificationBuilder(builder, R.drawable.ic_done, 100)
            is SyncStatus.Failed -> updateNotificationBuilder(builder, R.drawable.ic_error_24dp, 100)
            else -> updateNotificationBuilder(builder, R.drawable.ic_sync_black_24dp, 0)
        }

        return builder.build()
    }

    private fun updateNotificationBuilder(builder: NotificationCompat.Builder, @DrawableRes icon: Int, progress: Int) {
        builder.setSmallIcon(icon)
        builder.setProgress(100, progress, false)
    }

    /**
     * Channels exist only from API 26; creating one that already exists adds no duplicate, so it
     * runs before every build.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val channel = NotificationChannel(SYNC_CHANNEL_ID, "sync", NotificationManager.IMPORTANCE_DEFAULT)
        channel.description = "sync data notification"
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Durations are milliseconds; SYNC_NOTIFICATION_ID is the one slot all sync notifications
     * share.
     */
    companion object {
        const val SCOPE_NAME = "syncScope"
        private const val ANIMATION_DURATION = 1000L
        private const val FINAL_ANIMATION_DURATION = 500L
        private const val SYNC_CHANNEL_ID = "syncChannelId"
        private const val SYNC_NOTIFICATION_ID = 1000
    }
}
