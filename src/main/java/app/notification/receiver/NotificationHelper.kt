/*
 * Builds and posts Android notifications from push responses. showNotification is the entry point.
 * It returns early if notifications are disabled, then picks a notification id and prepares a
 * dismiss intent. On Android O and later it ensures a channel whose id is the channel hash. It
 * then sets the title, body, icon and deep-link content intent according to the response type,
 * attaches a broadcast-backed button for each action and posts the result. The current channel
 * hash is kept in shared preferences. When the hash changes, the old channel is deleted and a new
 * one is created, so channel settings such as sound and importance take effect.
 */
package app.notification.receiver

import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.constants2.AttributeIdsF
import app.flow.screens.StringResources
import icons.IconResources
import log.Logger
import app.preferences.putStringList
import app.push.ActionData
import app.push.FailedPaymentPushResponse
import app.push.InvoiceForwardPushResponse
import app.push.InvoicePushResponse
import app.push.MessagePushResponse
import app.push.PaymentConsentPushResponse
import app.push.PaymentReceivePushResponse
import app.push.PushResponse
import strings.StringLookup
import no.mivarex.minbank.business.fcm.NotificationActionHandlerBroadcastReceiver
import no.mivarex.minbank.business.fcm.NotificationOnDismissBroadcastReceiver
import no.mivarex.minbank.business.fcm.models.ActionTag
import no.mivarex.minbank.business.fcm.models.ImportanceEnum
import no.mivarex.minbank.features.splash.SplashActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NotificationHelper {

    /**
     * Creates a channel whose id is channelHash and whose user-visible name is channel. The sound
     * is tagged as a sonification for notification events. NotificationChannel needs API 26, and
     * the only caller, ensureChannel, is reached from showNotification on O and later only.
     */
    private fun createChannel(
        context: Context,
        channelHash: String,
        channel: String,
        channelDescription: String,
        importance: ImportanceEnum,
        soundUri: Uri
    ) {
        val ringAudioattributes: AudioAttributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT).build()
        val channelCreate: NotificationChannel = NotificationChannel(
            channelHash,
            channel,
            importance.value
        )
        channelCreate.description = channelDescription
        channelCreate.setSound(soundUri, ringAudioattributes)
        NotificationManagerCompat.from(context)
            .createNotificationChannel(channelCreate)
    }

    /**
     * Only mutable is read. If it is true, the pending intent replaces any matching earlier one
     * (FLAG_CANCEL_CURRENT), and on Android S and later it is marked FLAG_MUTABLE, since S
     * requires an explicit mutability flag. If it is null or false, the intent is FLAG_IMMUTABLE.
     * For example, PendingFlags(true, true, true) on API 31 gives CANCEL_CURRENT or MUTABLE.
     */
    private fun pendingIntentFlags(
        flags: PendingFlags
    ): Int {
        return if (flags.mutable == true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
    }

    private fun createDeepLinkIntent(
        context: Context,
        channel: String,
        parameters: Map<String, String?>,
        flags: PendingFlags = PendingFlags()
    ): PendingIntent {

        // The URI has the form <scheme>://app.example/push/<channel>, with one query parameter per
        // map entry. For example, channel "C" with consentId=7 gives .../push/C?consentId=7.
        val uriBuilder = Uri.Builder()
            .scheme(StringLookup.decode(11197))
            .authority("app.example")
            .appendPath("push")
            .appendPath(channel)
        for ((key, value) in parameters) {
            uriBuilder.appendQueryParameter(key, value)
        }

        val intent = Intent(context, SplashActivity::class.java).apply {
            data = uriBuilder.build()
            action = Intent.ACTION_SEND
        }

        // Every deep link uses request code 0. Pending intents are matched on the intent's data as
        // well, so links with different URIs stay distinct, while identical URIs share one pending
        // intent subject to the flags above.
        val flag: Int = pendingIntentFlags(flags)

        return PendingIntent.getActivity(context, 0, intent, flag)
    }

    /**
     * LOW, MIN and NONE mark the notification silent in showNotification.
     */
    private fun isLowImportance(importance: ImportanceEnum): Boolean {
        return importance == ImportanceEnum.LOW || importance == ImportanceEnum.MIN || importance == ImportanceEnum.NONE
    }

    fun cancelNotification(id: Int, context: Context) {
        NotificationManagerCompat.from(context).cancel(id)
    }
    fun createAction(text: String, tag: ActionTag): ActionData {
        return ActionData(text, tag)
    }
    /**
     * Priority is honoured only below Android O. NONE has no compat priority of its own, so it
     * maps to MIN.
     */
    fun toPriority(importanceLevel: ImportanceEnum): Int {
        return when (importanceLevel) {
            ImportanceEnum.HIGH -> NotificationCompat.PRIORITY_HIGH
            ImportanceEnum.DEFAULT -> NotificationCompat.PRIORITY_DEFAULT
            ImportanceEnum.LOW -> NotificationCompat.PRIORITY_LOW
            ImportanceEnum.MIN -> NotificationCompat.PRIORITY_MIN
            ImportanceEnum.NONE -> NotificationCompat.PRIORITY_MIN
        }
    }

    /**
     * Formats day of month, hour, minute and second as one number. For example, the 25th at
     * 14:03:07 gives "25140307", which becomes 25140307. The largest value, 31235959, fits in an
     * Int. Two calls within the same second return the same id.
     */
    private fun generateNotificationId(): Int {
        val now = Date()
        return SimpleDateFormat(
            "ddHHmmss", Locale
                .getDefault()
        ).format(now).toInt()
    }

    private fun ensureChannel(
        context: Context,
        channelHash: String,
        title: String,
        body: String,
        Importance: ImportanceEnum,
        sound: Uri
    ) {
        // The stored hash lives under CHANNEL_HASH_KEY in CommonSharedPreferences. Its presence is
        // what separates a first setup from a later comparison.
        val sharedPrefs = context.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE)
        val channelHashKey = "CHANNEL_HASH_KEY"

        if (!sharedPrefs.contains(channelHashKey)) {
            Logger.info("Did not find any existing notification channel configuration. Creating a new notification channel")
            createChannel(
                context,
                channelHash,
                title,
                body,
                Importance,
                sound
            )

            val editor = sharedPrefs.edit()
            // channelHash is a String, so the putString branch is the one taken.
            when (val it: Any = channelHash) {
                is String -> editor.putString(channelHashKey, it)
                is Boolean -> editor.putBoolean(channelHashKey, it)
                is Int -> editor.putInt(channelHashKey, it)
                is Long -> editor.putLong(channelHashKey, it)
                is Float -> editor.putFloat(channelHashKey, it)
                is List<*> -> {
                    when (it.getOrNull(0)) {
                        null, is String -> editor.putStringList(channelHashKey, it as List<String>)
                        else -> throw IllegalArgumentException("Type not supported")
                    }
                }
                else -> throw IllegalArgumentException("Type not supported")
            }

            editor.apply()
            // On first setup, the channel with id "PAYMENT" is also deleted after the new channel
            // is recorded.
            NotificationManagerCompat.from(context).deleteNotificationChannel("PAYMENT")
        } else {
            Logger.info("NotificationHelper: Found existing notification channel.")
            val storedChannelHash = sharedPrefs.getString(channelHashKey, "NO-OP") ?: "NO-OP"
            Logger.info("Comparing hash, storedChannelHash=" + storedChannelHash + ", channelHash=" + channelHash)
            // If the stored hash is "123" and the new one is "456", channel "123" is deleted,
            // channel "456" is created and "456" is stored. Equal hashes leave everything
            // untouched.
            if (storedChannelHash != channelHash) {
                Logger.info("Hash is not equal. Deleting existing one.")
                NotificationManagerCompat.from(context).deleteNotificationChannel(storedChannelHash)
                createChannel(
                    context,
                    channelHash,
                    title,
                    body,
                    Importance,
                    sound
                )

                val editor = sharedPrefs.edit()
                when (val it: Any = channelHash) {
                    is String -> editor.putString(channelHashKey, it)
                    is Boolean -> editor.putBoolean(channelHashKey, it)
                    is Int -> editor.putInt(channelHashKey, it)
                    is Long -> editor.putLong(channelHashKey, it)
                    is Float -> editor.putFloat(channelHashKey, it)
                    is List<*> -> {
                        when (it.getOrNull(0)) {
                            null, is String -> editor.putStringList(channelHashKey, it as List<String>)
                            else -> throw IllegalArgumentException("Type not supported")
                        }
                    }
                    else -> throw IllegalArgumentException("Type not supported")
                }
                editor.apply()
            } else {
                Logger.info("NotificationHelper: No changes needed")
            }
        }
    }

    fun showNotification(
        context: Context,
        notificationChannelId: String,
        importance: ImportanceEnum,
        sound: Uri,
        channelHash: Int,
        channelName: String,
        channelDescription: String,
        responseData: PushResponse,
        actions: List<ActionData>
    ) {
        // With notifications disabled, nothing is built or posted and no channel is touched.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            Logger.debug("Notifications are disabled")
            return
        }
        // The id is used both for notify and as the request code of every action's pending intent.
        val notificationId = resolveNotificationId(responseData)
        val intent: PendingIntent = createDismissIntent(context, responseData)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel(context, channelHash.toString(), channelName, channelDescription, importance, sound)
        }

        // The builder's channel id must be the same string that ensureChannel registered,
        // channelHash.toString(). The default content intent carries no parameters. The
        // payment-receive and consent branches below replace it with one that does.
        val builder = NotificationCompat.Builder(
            context,
            channelHash.toString()
        )
            .setGroup(notificationChannelId)
            .setContentIntent(createDeepLinkIntent(context, channelName, emptyMap()))
            .setDeleteIntent(intent)
            .setAutoCancel(true)
            .setSound(sound)
            .setPriority(toPriority(importance))
            .setSilent(isLowImportance(importance))

        // Each branch sets the small icon, the title, the body, and a big-text style that repeats
        // them.
        when (responseData) {
            is InvoicePushResponse -> {
                builder.setSmallIcon(IconResources.invoiceNotification)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
            is FailedPaymentPushResponse -> {
                builder.setSmallIcon(AttributeIdsF.failedPaymentIcon)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
            is PaymentReceivePushResponse -> {
                val params = mapOf(
                    "accountNumber" to responseData.creditAccountNumber,
                    "accountIdentifier" to responseData.accountIdentifier,
                    "providerType" to responseData.providerType
                )
                builder.setSmallIcon(AttributeIdsF.notificationIcon)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setContentIntent(createDeepLinkIntent(context, channelName, params))
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
            is PaymentConsentPushResponse -> {
                // Consent links take their path from a string resource rather than channelName,
                // and pass the consent id and the action of the consent type.
                val params =
                    mapOf(
                        "consentId" to responseData.consentId,
                        "consentType" to responseData.consentType.action
                    )
                // mutable is true, so pendingIntentFlags yields CANCEL_CURRENT, plus MUTABLE on
                // Android S and later.
                val flags = PendingFlags(true, true, true)

                builder.setSmallIcon(AttributeIdsF.notificationIcon)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setContentIntent(
                        createDeepLinkIntent(
                            context,
                            context.getString(StringResources.consentPushPath),
                            params,
                            flags
                        )
                    )
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
            is MessagePushResponse -> {
                builder.setSmallIcon(AttributeIdsF.notificationIcon)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
            is InvoiceForwardPushResponse -> {
                builder.setSmallIcon(AttributeIdsF.notificationIcon)
                    .setContentTitle(responseData.title)
                    .setContentText(responseData.body)
                    .setStyle(
                        NotificationCompat.BigTextStyle()
                            .setBigContentTitle(responseData.title)
                            .bigText(responseData.body)
                    )
            }
        }

        if (actions.isNotEmpty()) {
            // Each action becomes a broadcast to the action handler receiver. The tag value is the
            // intent action, so buttons that share the request code notificationId still get
            // distinct pending intents. FLAG_UPDATE_CURRENT refreshes the extras of an existing
            // match. The button icon is 0.
            actions.forEach { actionData ->
                val actionIntent = Intent(context, NotificationActionHandlerBroadcastReceiver::class.java).apply {
                    action = actionData.actionTag.value
                    putExtra("channelHash", channelHash.toString())
                    putExtra("notificationId", notificationId)
                    putExtra("notificationChannelId", notificationChannelId)
                    putExtra("responseData", responseData)
                }
                val pendingIntent = PendingIntent.getBroadcast(context, notificationId, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val actionCompat = NotificationCompat.Action.Builder(
                    0,
                    actionData.text,
                    pendingIntent
                ).build()
                builder.addAction(actionCompat)
            }
        }

        // Posting with an id that is already showing replaces that notification.
        NotificationManagerCompat.from(context)
            .notify(notificationId, builder.build())
    }

    /**
     * The push's runtime class name is passed so the dismiss receiver can tell which kind of push
     * was cleared.
     */
    private fun createDismissIntent(context: Context, push: PushResponse): PendingIntent {
        val intent = Intent(context, NotificationOnDismissBroadcastReceiver::class.java).apply {
            putExtra("push_type", push.javaClass.name)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Every flag defaults to null. Only mutable is read, in pendingIntentFlags.
     */
    private class PendingFlags(
        val primary: Boolean? = null,
        val secondary: Boolean? = null,
        val mutable: Boolean? = null
    )

    /**
     * A non-null badgeCount is used as the notification id. Otherwise the time-based id is used.
     */
    private fun resolveNotificationId(response: PushResponse): Int {
        return response.badgeCount ?: generateNotificationId()
    }
}
