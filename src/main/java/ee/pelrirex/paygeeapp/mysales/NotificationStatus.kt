/*
 * Pairs an update-notification flag with an update time defaulting to zero.
 */
package ee.pelrirex.paygeeapp.mysales

data class NotificationStatus(val setUpdateNotification: Boolean, val updateTime: Long = 0L)
