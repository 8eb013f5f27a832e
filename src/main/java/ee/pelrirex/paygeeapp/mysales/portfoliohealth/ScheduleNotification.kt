/*
 * Posts the portfolio health reminder immediately. On API 26 and above it first registers the
 * channel. It then wraps the info's intent in an activity PendingIntent, builds an auto-cancelling
 * notification and posts it. Every call uses NOTIFICATION_ID, so a new reminder replaces the shown
 * one instead of stacking.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat

const val NOTIFICATION_ID = 2342
const val NOTIFICATION_CHANNEL = "PH CHANNEL"

fun schedulePortfolioHealthUpdateNotification(context: Context, info: NotificationInfo) {
  // Channels exist only from API 26; below that, the builder's channel id is ignored.
  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    createNotificationChannel(context, info)
  }
  val flagImmutable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    PendingIntent.FLAG_IMMUTABLE
  } else {
    0
  }

  val pendingIntent =
    PendingIntent.getActivity(
      context,
      NOTIFICATION_ID,
      info.notificationIntent,
      PendingIntent.FLAG_UPDATE_CURRENT or flagImmutable
    )
  val notification: Notification =
    NotificationCompat.Builder(context, NOTIFICATION_CHANNEL).setSmallIcon(info.icon)
      .setContentTitle(info.title)
      .setContentText(info.message)
      .setContentIntent(pendingIntent)
      .setAutoCancel(true)
      .build()

  getNotificationManager(context).notify(NOTIFICATION_ID, notification)
}

@RequiresApi(Build.VERSION_CODES.O)
private fun createNotificationChannel(context: Context, info: NotificationInfo) {
  val importance: Int = NotificationManager.IMPORTANCE_DEFAULT
  val notificationChannel: NotificationChannel =
    NotificationChannel(NOTIFICATION_CHANNEL, info.channelName, importance)

  notificationChannel.description = info.channelDescription

  // Registering an existing channel id again updates its name and description.
  getNotificationManager(context).createNotificationChannel(notificationChannel)
}

private fun getNotificationManager(context: Context): NotificationManager {
  return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
