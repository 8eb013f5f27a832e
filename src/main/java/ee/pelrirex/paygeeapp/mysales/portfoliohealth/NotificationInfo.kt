/*
 * Carries the text, icon, tap intent and channel labels needed to post one notification.
 */
package ee.pelrirex.paygeeapp.mysales.portfoliohealth

import android.content.Intent

data class NotificationInfo(
  val title: String,
  val message: String,
  val icon: Int,
  val notificationIntent: Intent,
  val channelDescription: String,
  val channelName: String
)
