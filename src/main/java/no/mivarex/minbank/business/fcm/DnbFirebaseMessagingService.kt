/*
 * Receives push messages, picks a handler from the message's "type" data entry, and turns the
 * message into a system notification only when that type's feature toggle in ItemStateStore is on.
 * Each handler parses the data map into its response type and builds a raw-resource sound URI from
 * the parsed sound name. It then hands title, channel, importance and payload to
 * NotificationHelper.showNotification. onMessageReceived fetches the toggle store from the Hilt
 * application component on every call and assigns featureTogglingService first;
 * onConsentNotification reads that same field. E-invoice notifications may carry pay and
 * pay-on-due actions, while the other handlers pass an empty action list.
 */
package no.mivarex.minbank.business.fcm

import android.content.ContentResolver
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import flags.ConsentPushToggle
import flags.EinvoiceForwardPushToggle
import flags.EinvoicePushActionsToggle
import flags.FailedPaymentPushToggle
import flags.MessagePushToggle
import flags.NewEinvoicePushToggle
import flags.PaymentReceivePushToggle
import java.math.BigDecimal
import log.Logger
import no.mivarex.ciam.authenticationlib.identity.core.AuthLibMessagingService
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentNotificationConfig
import no.mivarex.ciam.authenticationlib.identity.core.consent.ConsentType
import no.mivarex.minbank.business.fcm.models.ActionTag
import no.mivarex.minbank.business.fcm.models.ImportanceEnum
import no.mivarex.minbank.business.fcm.models.PushType
import no.mivarex.minbank.common.util.CurrencyFormatter
import app.notification.receiver.NotificationDataParser
import app.notification.receiver.NotificationHelper
import app.push.FailedPaymentPushResponse
import app.push.InvoiceForwardPushResponse
import app.push.InvoicePushResponse
import app.push.MessagePushResponse
import app.push.PaymentConsentPushResponse
import app.push.PaymentReceivePushResponse
import no.mivarex.minbank.R
import app.store.ItemStateStore

/**
 * Extends AuthLibMessagingService and calls its onMessageReceived before its own dispatch, so the
 * base class sees every message whatever its type.
 */
class DnbFirebaseMessagingService : AuthLibMessagingService() {

    // Hilt entry point used to fetch the toggling service from the application component
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FeatureTogglingProvider {
        /**
         * Read through EntryPointAccessors.fromApplication in onMessageReceived rather than by
         * field injection.
         */
        val featureTogglingService: ItemStateStore
    }

    /**
     * Must be assigned before use: onMessageReceived sets it at the start of every call, and
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var featureTogglingService: ItemStateStore

    /**
     * Shows an e-invoice forward notification on the INVOICE_FORWARD channel with no actions;
     * failures in parsing, casting or showing are caught and logged, so a bad payload yields no
     * notification rather than a crash.
     */
    private fun showEinvoiceForwardNotification(remoteMessage: RemoteMessage) {
        try {
            val title = getString(R.string.title_einvoice_forward_push)
            val body = getString(R.string.body_einvoice_forward_push)

            // The parser takes the target class and the raw data map; the cast throws if the
            // result is not that type, and the catch below absorbs it.
            val paymentResponse: InvoiceForwardPushResponse =
                NotificationDataParser.INSTANCE.parse(
                    InvoiceForwardPushResponse::class.java,
                    remoteMessage.data
                ) as InvoiceForwardPushResponse

            val importance = paymentResponse.meta.importance
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this@DnbFirebaseMessagingService.packageName)
                .appendPath("raw")
                .appendPath(paymentResponse.meta.sound)
                .build()

            // channelHash comes from meta.hashCode(), so two messages whose meta objects hash
            // alike pass the same value.
            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "INVOICE_FORWARD",
                importance = importance,
                sound = soundUri,
                channelHash = paymentResponse.meta.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = paymentResponse,
                actions = listOf()
            )
        } catch (e: Exception) {
            Logger.e(e, "Could not parse the fcm for notification.")
        }
    }

    /**
     * Same flow as the forward handler, but parsed as PaymentReceivePushResponse and posted on the
     * PAYMENT channel.
     */
    private fun showPaymentReceivedNotification(remoteMessage: RemoteMessage) {
        try {
            val title = getString(R.string.title_received_payment_push)
            val body = getString(R.string.body_received_payment_push)

            val paymentResponse: PaymentReceivePushResponse =
                NotificationDataParser.INSTANCE.parse(
                    PaymentReceivePushResponse::class.java,
                    remoteMessage.data
                ) as PaymentReceivePushResponse

            val importance = paymentResponse.meta.importance
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this@DnbFirebaseMessagingService.packageName)
                .appendPath("raw")
                .appendPath(paymentResponse.meta.sound)
                .build()

            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "PAYMENT",
                importance = importance,
                sound = soundUri,
                channelHash = paymentResponse.meta.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = paymentResponse,
                actions = listOf()
            )
        } catch (e: Exception) {
            Logger.e(e, "Could not parse the fcm for notification.")
        }
    }

    /**
     * Parses a FailedPaymentPushResponse and posts it on the PAYMENT channel, reusing the
     * received-payment title and body strings as channel name and description.
     */
    private fun showFailedPaymentNotification(remoteMessage: RemoteMessage) {
        try {
            val title = getString(R.string.title_received_payment_push)
            val body = getString(R.string.body_received_payment_push)
            val messageResponse: FailedPaymentPushResponse =
                NotificationDataParser.INSTANCE.parse(
                    FailedPaymentPushResponse::class.java,
                    remoteMessage.data
                ) as FailedPaymentPushResponse

            val importance = messageResponse.meta.importance
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this@DnbFirebaseMessagingService.packageName)
                .appendPath("raw")
                .appendPath(messageResponse.meta.sound)
                .build()

            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "PAYMENT",
                importance = importance,
                sound = soundUri,
                channelHash = messageResponse.meta.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = messageResponse,
                actions = listOf()
            )
        } catch (e: Exception) {
            Logger.e(e, "Could not parse the fcm for notification.")
        }
    }

    /**
     * Posts messages on their own MESSAGE channel; the parse, sound and error handling match the
     * other single-payload handlers.
     */
    private fun showMessageNotification(remoteMessage: RemoteMessage) {
        try {
            val title = getString(R.string.title_received_message_push)
            val body = getString(R.string.body_received_message_push)
            val messageResponse: MessagePushResponse =
                NotificationDataParser.INSTANCE.parse(MessagePushResponse::class.java, remoteMessage.data) as MessagePushResponse

            val importance = messageResponse.meta.importance
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this@DnbFirebaseMessagingService.packageName)
                .appendPath("raw")
                .appendPath(messageResponse.meta.sound)
                .build()

            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "MESSAGE",
                importance = importance,
                sound = soundUri,
                channelHash = messageResponse.meta.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = messageResponse,
                actions = listOf()
            )
        } catch (e: Exception) {
            Logger.e(e, "Could not parse the fcm for notification.")
        }
    }

    /**
     * Takes the toggle store as a parameter and reads EinvoicePushActionsToggle from it to decide
     * whether the notification offers payment actions.
     */
    private fun showEinvoiceNotification(
        remoteMessage: RemoteMessage,
        featureTogglingService: ItemStateStore
    ) {
        try {
            val title = getString(R.string.title_received_payment_push)
            val body = getString(R.string.body_received_payment_push)

            val invoiceResponse: InvoicePushResponse = NotificationDataParser.INSTANCE.parse(
                InvoicePushResponse::class.java, remoteMessage.data
            ) as InvoicePushResponse

            val importance = invoiceResponse.meta.importance
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this@DnbFirebaseMessagingService.packageName)
                .appendPath("raw")
                .appendPath(invoiceResponse.meta.sound)
                .build()

            // The amount is always parsed, so a malformed amount aborts the notification
            val isZeroAmount = with(CurrencyFormatter) { BigDecimal(invoiceResponse.amount.value).isZero() }
            // Actions need both the toggle on and an amount that isZero does not report as zero:
            // with the toggle on and an amount such as "250", the notification gets pay and
            // pay-on-due actions; with the toggle off the list is empty whatever the amount.
            val shouldShowActions = featureTogglingService.load(EinvoicePushActionsToggle) && !isZeroAmount

            val actionList = when (shouldShowActions) {
                true -> {
                    val payActionLabel = getString(R.string.title_pay_einvoice_push)
                    val payOnDateActionLabel = getString(R.string.title_pay_on_due_einvoice_push)
                    // The two actions differ only in label and ActionTag; the action receiver in
                    // this package handles INVOICE_PAY and INVOICE_PAY_ON_DUE in one branch.
                    listOf(
                        NotificationHelper.createAction(
                            text = payActionLabel,
                            tag = ActionTag.INVOICE_PAY
                        ),
                        NotificationHelper.createAction(
                            text = payOnDateActionLabel,
                            tag = ActionTag.INVOICE_PAY_ON_DUE
                        )
                    )
                }
                false -> listOf()
            }

            // Shares the PAYMENT channel with received and failed payment notifications.
            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "PAYMENT",
                importance = importance,
                sound = soundUri,
                channelHash = invoiceResponse.meta.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = invoiceResponse,
                actions = actionList
            )
        } catch (e: Exception) {
            Logger.e(e, "Could not parse the fcm for notification.")
        }
    }

    /**
     * Runs for each incoming push message: binds the toggle store, lets the base class process the
     * message, then dispatches on data["type"].
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Resolved on each call from the application component, so the field is set before the
        // base class or any handler below runs.
        featureTogglingService =
            EntryPointAccessors.fromApplication(
                applicationContext,
                FeatureTogglingProvider::class.java
            ).featureTogglingService

        // Called before dispatch, so the base class processes every message, including those this
        // class turns into notifications.
        super.onMessageReceived(remoteMessage)

        Logger.d("Received notification: $remoteMessage")
        Logger.d("Received notification-data: ${remoteMessage.data}")

        // A missing type key gives null and an unknown value matches no branch; either way nothing
        // is shown, since this when has no else.
        when (remoteMessage.data["type"]) {
            PushType.NEW_EINVOICE.value -> {
                // Each type is gated by its own toggle; with it off the message is dropped without
                // being parsed.
                if (featureTogglingService.load(NewEinvoicePushToggle)) {
                    showEinvoiceNotification(
                        remoteMessage = remoteMessage,
                        featureTogglingService = featureTogglingService
                    )
                }
            }

            PushType.FAILED_PAYMENT.value -> {
                if (featureTogglingService.load(FailedPaymentPushToggle)) {
                    showFailedPaymentNotification(remoteMessage)
                }
            }

            PushType.PAYMENT_RECEIVE.value -> {
                if (featureTogglingService.load(PaymentReceivePushToggle)) {
                    showPaymentReceivedNotification(remoteMessage)
                }
            }

            PushType.MESSAGE.value -> {
                if (featureTogglingService.load(MessagePushToggle)) {
                    showMessageNotification(remoteMessage)
                }
            }

            PushType.EINVOICE_FORWARD.value -> {
                if (featureTogglingService.load(EinvoiceForwardPushToggle)) {
                    showEinvoiceForwardNotification(remoteMessage)
                }
            }
        }
    }

    /**
     * Posts a consent notification built from the arguments alone, with no data map to parse;
     * nothing is shown unless ConsentPushToggle is on, read from the field onMessageReceived
     * assigns.
     */
    override fun onConsentNotification(
        consentId: String,
        consentType: ConsentType,
        config: ConsentNotificationConfig?,
    ) {
        if (featureTogglingService.load(ConsentPushToggle)) {
            val title = getString(R.string.title_received_payment_push)
            val body = getString(R.string.body_received_payment_push)

            // Importance is fixed at HIGH here rather than taken from a payload.
            val importance = ImportanceEnum.HIGH
            // Falls back to the dnb_soundlogo raw resource when config is null or has no sound.
            val soundUri = Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(this.packageName)
                .appendPath("raw")
                .appendPath(
                    config?.sound ?: "dnb_soundlogo",
                )
                .build()

            // The text comes from config's localization fallback, which is null when config or
            // localization is absent; the last argument is passed as null.
            val paymentResponse: PaymentConsentPushResponse =
                PaymentConsentPushResponse(consentId, consentType, config?.localization?.fallback, null)

            // channelHash is the consent id's hash, so notifications for one consent pass the same
            // value; unlike the message handlers, this call has no try/catch, so an exception from
            // it propagates to the caller.
            NotificationHelper.showNotification(
                context = this@DnbFirebaseMessagingService,
                notificationChannelId = "CONSENT",
                importance = importance,
                sound = soundUri,
                channelHash = consentId.hashCode(),
                channelName = title,
                channelDescription = body,
                responseData = paymentResponse,
                actions = listOf(),
            )
        }
    }

    companion object
}
