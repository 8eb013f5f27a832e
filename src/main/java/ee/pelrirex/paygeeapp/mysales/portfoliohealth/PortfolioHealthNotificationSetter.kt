/*
 * A broadcast receiver that, when fired, loads the current portfolio health in a coroutine and
 * checks how many days have passed since its updatedAt time. If the gap reaches
 * DAYS_BETWEEN_PORTFOLIO_HEALTH_UPDATES, setNotification builds a NotificationInfo from localized
 * strings and passes it to schedulePortfolioHealthUpdateNotification. The companion builds the
 * broadcast PendingIntent that targets this receiver.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

import android.app.Application
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import ee.pelrirex.data.util.calculateDayDifferenceToNow
import ee.pelrirex.data.util.parsedInstant
import ee.pelrirex.domain.portfoliohealth.PortfolioHealthUseCase
import ee.pelrirex.paygeeapp.R
import ee.pelrirex.paygeeapp.launch.LaunchActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This fixed code, with the same target intent, makes getUpdateIntent return the same
 * PendingIntent on every call rather than creating a new one.
 */
private const val PORTFOLIO_HEALTH_ALARM_REQUEST_CODE = 4232

class PortfolioHealthNotificationSetter(
  private val context: CoroutineContext = Dispatchers.Main
) : BroadcastReceiver(), KoinComponent, CoroutineScope {
  override val coroutineContext: CoroutineContext
    get() = context

  /**
   * Resolved lazily from Koin on first use, which happens inside the launched coroutine.
   */
  private val portfolioHealthUseCase: PortfolioHealthUseCase by inject()

  // Shows the update reminder once the last portfolio health update is old enough
  override fun onReceive(context: Context?, intent: Intent?) {
    if (context == null) return

    // The lookup runs on coroutineContext, which is the main dispatcher by default, so onReceive
    // returns before the check completes.
    launch {
      portfolioHealthUseCase.getPortfolioHealth().updatedAt.parsedInstant().map {
        // Example with threshold 1: a difference of 2 gives 2 >= 1 and posts; a difference of 0
        // posts nothing.
        if (calculateDayDifferenceToNow(instant = it) >= DAYS_BETWEEN_PORTFOLIO_HEALTH_UPDATES) {
          setNotification(context)
        }
      }
    }
  }

  private fun setNotification(context: Context) {
    val title = context.getString(R.string.update_portfolio_health_notification_title)
    val message = context.getString(R.string.update_portfolio_health_notification_message)
    val notificationIntent: Intent = LaunchActivity.getIntent(context)
    val name = context.getString(R.string.portfolio_health_notification_channel_name)
    val description =
      context.getString(R.string.portfolio_health_notification_channel_description)
    // The arguments are positional: description comes before name, matching channelDescription
    // before channelName.
    val notificationInfo = NotificationInfo(
      title,
      message,
      R.mipmap.ic_launcher,
      notificationIntent,
      description,
      name
    )

    schedulePortfolioHealthUpdateNotification(
      context,
      notificationInfo
    )
  }

  companion object {
    fun getUpdateIntent(application: Application): PendingIntent {
      val notificationIntent = Intent(application, PortfolioHealthNotificationSetter::class.java)
      // FLAG_IMMUTABLE exists only from API 23, so older versions add no extra flag.
      val flagImmutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        PendingIntent.FLAG_IMMUTABLE
      } else {
        0
      }
      return PendingIntent.getBroadcast(
        application,
        PORTFOLIO_HEALTH_ALARM_REQUEST_CODE,
        notificationIntent,
        PendingIntent.FLAG_UPDATE_CURRENT or flagImmutable
      )
    }
  }
}
