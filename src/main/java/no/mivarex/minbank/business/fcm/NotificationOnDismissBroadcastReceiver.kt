/*
 * Logs an analytics event when an e-invoice or failed-payment notification is dismissed, after the
 * base receiver's own handling. The push_type extra is matched against the fully qualified class
 * name of each response type, so only those two types produce an event; any other or missing value
 * logs nothing.
 */
package no.mivarex.minbank.business.fcm

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import app.notification.receiver.BaseDismissReceiver
import app.push.FailedPaymentPushResponse
import app.push.InvoicePushResponse

class NotificationOnDismissBroadcastReceiver : BaseDismissReceiver() {
    /**
     * Must be injected before onReceive runs; it is only read when push_type matched a label.
     */
    @Inject
    lateinit var logger: AnalyticsLogger

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)

        val pushType = intent?.getStringExtra("push_type")
        val entityName = when (pushType) {
            InvoicePushResponse::class.java.name ->
                "E-Invoice"
            FailedPaymentPushResponse::class.java.name ->
                "Failed Payment"
            else -> null
        }

        // Records a push-notification click event with the entity label as primary text and
        // "Dismiss" as secondary text.
        entityName?.let {
            logger.logAnalyticEvent(
                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                primaryText = it,
                secondaryText = "Dismiss",
                map = null,
            )
        }
    }
}
