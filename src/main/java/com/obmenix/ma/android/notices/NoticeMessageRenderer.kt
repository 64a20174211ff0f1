/*
 * Posts a system notification for each notice message. It makes sure the notices channel exists,
 * builds an intent that opens BootActivity with the notice id, and shows the notification under
 * that id. The id's hash code is both the pending intent request code and the notification id, so
 * a later message with the same id replaces the earlier notification and its extras.
 */
package com.obmenix.ma.android.notices

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.obmenix.ma.android.R
import com.obmenix.ma.android.boot.presentation.BootActivity
import com.obmenix.ma.android.util.IntentUtil

/**
 * Shows a notice as a notification; tapping it opens the app on the notices.
 */
class NoticeMessageRenderer(private val application: Application) : PushMessageRenderers.Renderer<NoticeMessage> {

    override fun render(message: NoticeMessage) {
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on. Creating one that already exists does not add
            // a second, so this can run for every message.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                application.getString(R.string.notices), NotificationManager.IMPORTANCE_DEFAULT))
        }
        val intent = Intent(application, BootActivity::class.java)
            .putExtra(IntentUtil.EXTRA_NOTICE, message.noticeId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With a repeated request code, FLAG_UPDATE_CURRENT makes the existing pending intent
        // carry the new extras.
        val contentIntent = PendingIntent.getActivity(application, message.noticeId.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // When the message has no title, the channel's name is used instead; auto-cancel removes
        // the notification once it is tapped.
        val notification = NotificationCompat.Builder(application, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(message.title ?: application.getString(R.string.notices))
            .setContentText(message.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.body))
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(message.noticeId.hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "notices"
    }
}
