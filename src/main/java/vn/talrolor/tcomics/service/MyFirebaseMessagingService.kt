/*
 * Turns each incoming push message into one local notification that opens SplashActivity.
 * onMessageReceived copies the optional href data field and the notification title and body into
 * an FcmModel. sendNotification then packs that model into the launch intent and creates the
 * channel on Android O and later. It posts the notification only when the POST_NOTIFICATIONS
 * permission is granted.
 */
package vn.talrolor.tcomics.service

import android.Manifest
import android.annotation.TargetApi
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import vn.talrolor.tcomics.R
import vn.talrolor.tcomics.activity.SplashActivity
import vn.talrolor.tcomics.model.FcmModel

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FirebaseCrashlytics.getInstance().log("message notify received")
        val fcmModel = FcmModel()
        // Only the href key is read. Other data keys are ignored, and a missing href leaves the
        // model's default.
        if (remoteMessage.data.isNotEmpty()) {
            val href = remoteMessage.data["href"]
            if (href != null) {
                fcmModel.href = href
            }
        }
        val notification = remoteMessage.notification
        if (notification != null) {
            // A null title or body becomes an empty string. With no notification payload at all,
            // the model keeps its defaults.
            fcmModel.title = notification.title ?: ""
            fcmModel.mesageBody = notification.body ?: ""
        }
        sendNotification(fcmModel)
    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun handleNow() {}
    private fun sendRegistrationToServer(token: String) {}
    private fun sendNotification(fcmModel: FcmModel) {
        val intent = Intent(this, SplashActivity::class.java)
        // NEW_TASK plus CLEAR_TASK makes the splash screen start a fresh task and discards any
        // activities already in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.putExtra(TAG, fcmModel)
        // Request code 0 is shared by every message, so FLAG_UPDATE_CURRENT overwrites the extras
        // of the existing pending intent with the newest FcmModel.
        val pendingIntent = PendingIntent.getActivity(
            this, 0 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext, "fmc_notify"
        )
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setContentTitle(fcmModel.title)
        notificationBuilder.setContentText(fcmModel.mesageBody)
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications_none_blac)
        notificationBuilder.setAutoCancel(true)
        // Channels exist only from API 26. On older releases the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(notificationBuilder, "fmc_notify")
        }
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // Without the permission the method returns silently, so the message is dropped after the
        // builder and channel are already prepared.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Because the id is fixed at 1, each new message replaces the previous notification
        // instead of stacking.
        notificationManagerCompat.notify(1, notificationBuilder.build())
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(
        notificationBuilder: NotificationCompat.Builder,
        channelId: String
    ) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        // The channel id and its visible name are both fmc_notify, matching the id given to the
        // builder. High importance lets the notification appear as a heads-up alert.
        val adminChannel = NotificationChannel(channelId, "fmc_notify", NotificationManager.IMPORTANCE_HIGH)
        adminChannel.description = "chanel notification new app"
        notificationManager.createNotificationChannel(adminChannel)
    }

    companion object {
        const val TAG = "MyFirebaseMsgService"
    }
}
