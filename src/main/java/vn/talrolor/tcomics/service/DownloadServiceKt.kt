/*
 * Context helpers used by the download service: a running-service check, a timed partial wake
 * lock, and notification builders that all start from the same accent color. notification() only
 * builds what notificationBuilder() configures.
 */
@file:JvmName("DownloadServiceKt")

package vn.talrolor.tcomics.service

import android.app.ActivityManager
import android.app.Notification
import android.content.Context
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import vn.talrolor.tcomics.R

fun Context.isServiceRunning(serviceClass: Class<*>): Boolean {
    val targetClassName = serviceClass.name
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Int.MAX_VALUE asks for every entry, and the check matches the full class name only.
    val runningServiceInfos = activityManager.getRunningServices(Int.MAX_VALUE)
    return runningServiceInfos.any { targetClassName == it.service.className }
}

fun Context.acquireWakeLock(tag: String) = getPowerManager()
    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "$tag:WakeLock")
    .apply { acquire(10 * 60 * 1000L) }

fun Context.notificationBuilder(
    channelId: String,
    block: (NotificationCompat.Builder.() -> Unit)? = null
) = NotificationCompat.Builder(this, channelId)
    .setColor(getColor(R.color.urlColor))
    .apply { block?.invoke(this) }

fun Context.notification(channelId: String, block: (NotificationCompat.Builder.() -> Unit)?) =
    notificationBuilder(channelId, block).build()

/**
 * Throws a NullPointerException if no PowerManager is returned.
 */
fun Context.getPowerManager() = ContextCompat.getSystemService(this, PowerManager::class.java)!!
