/*
 * Handles taps on notification action buttons after the base receiver's own onReceive. For the two
 * e-invoice pay tags it copies the intent's notification extras and the parcelled
 * InvoicePushResponse into WorkManager input data. It then enqueues a one-time
 * InvoiceOneTimeWorker with that data.
 */
package no.mivarex.minbank.business.fcm

import android.content.Context
import android.content.Intent
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import no.mivarex.minbank.business.fcm.models.ActionTag
import no.mivarex.minbank.business.worker.InvoiceOneTimeWorker
import app.notification.receiver.BaseActionReceiver
import app.push.InvoicePushResponse

class NotificationActionHandlerBroadcastReceiver : BaseActionReceiver() {

    override fun onReceive(
        context: Context,
        intent: Intent?,
    ) {
        super.onReceive(context, intent)

        val intentAction: String? = intent?.action
        val channelHash = intent?.getStringExtra("channelHash")
        // Defaults to 0 when the extra is absent; each of these values is null when the intent
        // itself is null.
        val notificationId = intent?.getIntExtra("notificationId", 0)
        val notificationChannelId =
            intent?.getStringExtra("notificationChannelId")

        when (intentAction) {
            // Both pay tags share one branch; the chosen tag is carried in the intentAction entry
            // so the two stay distinct in the work data.
            ActionTag.INVOICE_PAY_ON_DUE.value, ActionTag.INVOICE_PAY.value -> {
                val payResponse =
                    intent?.getParcelableExtra<InvoicePushResponse>("responseData")

                // A missing responseData parcel leaves every response-derived entry null; "cid"
                // carries the response's correlationId, and the amount is split into currency and
                // value.
                val data = workDataOf(
                    "intentAction" to (intentAction ?: ""),
                    "channelHash" to channelHash,
                    "notificationId" to notificationId,
                    "notificationChannelId" to notificationChannelId,
                    "cid" to payResponse?.correlationId,
                    "providerName" to payResponse?.providerName,
                    "invoiceReference" to payResponse?.invoiceReference,
                    "requestedExecutionDate" to payResponse?.requestedExecutionDate,
                    "creditAccountNumber" to payResponse?.creditAccountNumber,
                    "proposedDebitAccountNumber" to payResponse?.proposedDebitAccountNumber,
                    "invoiceType" to payResponse?.invoiceType,
                    "amountCurrency" to payResponse?.amount?.currency,
                    "amountValue" to payResponse?.amount?.value,
                )

                val oneTimeRequest =
                    OneTimeWorkRequestBuilder<InvoiceOneTimeWorker>()
                        .setInputData(data)
                        .build()

                // Enqueued with no constraints set, so the work runs independently of this
                // receiver's lifetime.
                WorkManager.getInstance(context).enqueue(oneTimeRequest)
            }

            ActionTag.INVOICE_OPEN.value -> {
            }

            ActionTag.INVOICE_DISMISS.value -> {
            }

            else -> {}
        }
    }
}
