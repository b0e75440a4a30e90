/*
 * Runs a one-time background payment of an invoice, started from a notification action button.
 * doWork reads invoice and notification fields from inputData, chooses pay now or pay on due date
 * by intentAction, builds an InvoicePaymentRequest and collects the flow returned by
 * postPaymentRequest. Each emitted status is shown under the same notificationId, so a progress
 * notification is replaced by a success or failure one, and analytics events are logged alongside.
 * Payment errors are reported by notification while the worker still returns success.
 */
package no.mivarex.minbank.business.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.einvoice3.InvoicePaymentFlowApi
import kotlinx.coroutines.coroutineScope
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.common.data.entity.response.MoneyResponse
import no.mivarex.common.data.repository.core.Status
import no.mivarex.minbank.business.fcm.models.ActionTag
import no.mivarex.minbank.common.util.DateUtils
import no.mivarex.minbank.features.splash.SplashActivity
import no.mivarex.minbank.models.EInvoiceType
import no.mivarex.minbank.models.aws.InvoicePaymentRequest
import no.mivarex.minbank.models.utils.InvoiceUtil
import no.mivarex.minbank.R
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.FormatStyle
import kotlinx.coroutines.flow.Flow
import status.Resource

/**
 * Its constructor takes a repository and a logger beyond Context and WorkerParameters, which
 * WorkManager's default factory cannot supply, so a custom worker factory has to build it.
 */
class InvoiceOneTimeWorker(
    private val context: Context,
    workerParams: WorkerParameters,
    private val notificationRepository: InvoicePaymentFlowApi,
    private val multilogger: AnalyticsLogger
) : CoroutineWorker(context, workerParams) {

    /**
     * Shows an indeterminate progress bar (max 0, progress 0, indeterminate true) while the
     * payment request is loading; channelHash is the channel id and notificationChannelId the
     * group key.
     */
    private fun showSimpleNotification(channelHash: String, notificationId: Int, notificationChannelId: String) {
        val builder = NotificationCompat.Builder(context, channelHash)
            .setGroup(notificationChannelId)
            .setAutoCancel(true)
            .setSmallIcon(no.mivarex.minbank.R.drawable.ic_notification)
            .setProgress(0, 0, true)
            .setContentTitle(context.getString(R.string.invoice_payment_processing))
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    /**
     * Posts the final result with BigTextStyle so long messages expand; only when
     * withPendingIntent is true does tapping it open the app.
     */
    private fun showNotificationWithAction(
        channelHash: String, notificationId: Int, notificationChannelId: String,
        title: String, message: String,

        /* if worker fails we want to open app on push message*/
        withPendingIntent: Boolean = false
    ) {
        val builder = NotificationCompat.Builder(context, channelHash).apply {
            if (withPendingIntent) {
                val intent = Intent(context, SplashActivity::class.java)
                intent.data = Uri.parse("app://app.example/push/$notificationChannelId")
                intent.action = Intent.ACTION_SEND

                // Request code 0 is shared, but the data URI differs per channel id, so intents
                // for different ids stay distinct; Android 12 and later require a mutability flag
                // such as FLAG_IMMUTABLE.
                setContentIntent(
                    PendingIntent.getActivity(
                        context,
                        /* requestCode= */ 0,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            }

            // Chained inside apply, these settings reach the same builder whether or not a content
            // intent was added above.
            setGroup(notificationChannelId)
            .setAutoCancel(true)
            .setSmallIcon(no.mivarex.minbank.R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .setBigContentTitle(title)
                    .bigText(message)
            )
        }

        // Reusing notificationId replaces the progress notification shown earlier under that id
        // instead of stacking a second one.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    override suspend fun doWork(): ListenableWorker.Result = coroutineScope {
        // A null or unrecognised action matches neither branch below, so the worker returns
        // success without notifying or paying.
        val intentAction = inputData.getString("intentAction")
        // Missing strings fall back to empty, while cid, providerName and the account numbers stay
        // nullable; a null providerName later prints as "null" through %s.
        val channelHash = inputData.getString("channelHash") ?: ""
        val notificationId = inputData.getInt("notificationId", 0)
        val notificationChannelId = inputData.getString("notificationChannelId") ?: ""
        val cid = inputData.getString("cid")
        val invoiceType = inputData.getString("invoiceType") ?: ""
        val providerName = inputData.getString("providerName")
        // Only the pay-on-due branch reads this; if it is empty, LocalDate.parse in that branch's
        // success message throws.
        val requestedExecutionDate = inputData.getString("requestedExecutionDate") ?: ""
        val debitAccountNumber = inputData.getString("proposedDebitAccountNumber")
        val creditAccountNumber = inputData.getString("creditAccountNumber")
        val invoiceReference = inputData.getString("invoiceReference") ?: ""
        val amountCurrency = inputData.getString("amountCurrency") ?: ""
        val amountValue = inputData.getString("amountValue") ?: ""

        val eInvoiceType = InvoiceUtil.parseEInvoiceType(invoiceType)
        // DIGIPOST invoices need a credit account; the throw ends the work before any notification
        // is shown.
        if (eInvoiceType == EInvoiceType.DIGIPOST && creditAccountNumber == null) {
            throw IllegalArgumentException("Required value was null.")
        }

        if (intentAction == ActionTag.INVOICE_PAY.value) {
            // Without a debit account no request is sent; the user gets an error notification and
            // the click is logged as an error.
            if (debitAccountNumber == null) {
                val triple = Pair(context.getString(R.string.invoice_payment_error_title), context.getString(R.string.invoice_payment_missing_account))
                showNotificationWithAction(channelHash, notificationId, notificationChannelId, triple.first, triple.second, withPendingIntent = false)

                multilogger.logAnalyticEvent(
                    eventType = LogEntry.AnalyticEvent.EventType.ERROR,
                    eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                    primaryText = "einvoice", secondaryText = "pay_now",
                    map = mapOf("error" to "button account was null")
                )
            }
            else {
                // BigDecimal parses the text exactly, so "1250.50" keeps both decimals; an empty
                // or non-numeric amountValue throws NumberFormatException and ends the work with
                // an exception.
                val moneyResponse = MoneyResponse(
                    currency = amountCurrency,
                    value = BigDecimal(amountValue)
                )

                val request = InvoicePaymentRequest(
                    amount = moneyResponse, cid = cid, debitAccountNumber = debitAccountNumber,
                    creditAccountNumber = creditAccountNumber, invoiceReference = invoiceReference,
                    paymentType = InvoiceUtil.eInvoiceTypeCode(eInvoiceType),
                    requestedExecutionDate = InvoiceUtil.clampExecutionDate(LocalDate.now())
                )

                // collect suspends until the flow completes, so doWork does not return while
                // statuses are still arriving.
                val flowState = notificationRepository.postPaymentRequest(request) as Flow<Resource<*>>
                flowState.collect {
                    when (it.status) {
                        // PARTIAL_SUCCESS is treated the same as SUCCESS, and the provider name
                        // fills the message's %s placeholder.
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            val title = context.getString(R.string.invoice_payment_success_title)
                            val message = String.format(context.getString(R.string.invoice_payment_success_message), providerName)
                            showNotificationWithAction(channelHash, notificationId, notificationChannelId,
                                title, message,
                                withPendingIntent = false)

                            multilogger.logAnalyticEvent(
                                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                                primaryText = "E-Invoice Approve", secondaryText = "Pay Now"
                            )
                        }
                        // Only failure notifications carry a content intent, so the user can open
                        // the app from them.
                        Status.ERROR -> {
                            showNotificationWithAction(
                                channelHash,
                                notificationId,
                                notificationChannelId,
                                title = context.getString(R.string.invoice_payment_error_title),
                                message = String.format(context.getString(R.string.invoice_payment_failed_message), providerName),
                                withPendingIntent = true
                            )
                            multilogger.logAnalyticEvent(
                                eventType = LogEntry.AnalyticEvent.EventType.ERROR,
                                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                                primaryText = "einvoice", secondaryText = "pay_now",
                                map = mapOf("error" to "button failed")
                            )
                        }
                        // Each LOADING emission reposts the progress notification; any status not
                        // listed here is ignored and leaves the current notification in place.
                        Status.LOADING -> showSimpleNotification(channelHash, notificationId, notificationChannelId)
                        else -> {
                        }
                    }
                }
            }
        } else if (intentAction == ActionTag.INVOICE_PAY_ON_DUE.value) {
            // Unlike pay now, a missing debit account here shows the error but logs no analytics
            // event.
            if (debitAccountNumber == null) {
                val triple = Pair(context.getString(R.string.invoice_payment_error_title), context.getString(R.string.invoice_payment_missing_account))
                showNotificationWithAction(channelHash, notificationId, notificationChannelId, triple.first, triple.second, withPendingIntent = false)
            }
            else {
                val moneyResponse = MoneyResponse(
                    currency = amountCurrency,
                    value = BigDecimal(amountValue)
                )

                val request = InvoicePaymentRequest(
                    amount = moneyResponse, cid = cid, debitAccountNumber = debitAccountNumber,
                    creditAccountNumber = creditAccountNumber, invoiceReference = invoiceReference,
                    paymentType = InvoiceUtil.eInvoiceTypeCode(eInvoiceType),
                    requestedExecutionDate = InvoiceUtil.formatRequestedDate(requestedExecutionDate)
                )

                val flowState = notificationRepository.postPaymentRequest(request) as Flow<Resource<*>>

                flowState.collect {
                    when (it.status) {
                        Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                            val title = context.getString(R.string.invoice_payment_success_title)
                            // The date is parsed as an ISO year-month-day string and formatted in
                            // LONG style; it fills the first placeholder and the provider name the
                            // second.
                            val message = String.format(
                                context.getString(R.string.invoice_payment_scheduled_message),
                                DateUtils.INSTANCE.formatDate(LocalDate.parse(requestedExecutionDate), null, FormatStyle.LONG), providerName
                            )
                            showNotificationWithAction(channelHash, notificationId, notificationChannelId,
                                title, message,
                                withPendingIntent = false)

                            multilogger.logAnalyticEvent(
                                eventType = LogEntry.AnalyticEvent.EventType.GENERAL_INTERACTION,
                                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                                primaryText = "Pay Now"
                            )
                        }
                        Status.ERROR -> {
                            showNotificationWithAction(
                                channelHash,
                                notificationId,
                                notificationChannelId,
                                title = context.getString(R.string.invoice_payment_error_title),
                                message = String.format(context.getString(R.string.invoice_payment_failed_message), providerName),
                                withPendingIntent = true
                            )
                            // secondaryText pay_due_date tells this failure apart from the pay now
                            // one in analytics.
                            multilogger.logAnalyticEvent(
                                eventType = LogEntry.AnalyticEvent.EventType.ERROR,
                                eventAction = LogEntry.AnalyticEvent.EventAction.CLICK_ON_PUSH_NOTIFICATION,
                                primaryText = "einvoice", secondaryText = "pay_due_date",
                                map = mapOf("error" to "button failed")
                            )
                        }
                        Status.LOADING -> showSimpleNotification(channelHash, notificationId, notificationChannelId)
                        else -> {
                        }
                    }
                }
            }
        }
        // Reached after the flow completes, even when it emitted ERROR, so WorkManager never
        // retries a failed payment.
        return@coroutineScope ListenableWorker.Result.success()
    }
}
