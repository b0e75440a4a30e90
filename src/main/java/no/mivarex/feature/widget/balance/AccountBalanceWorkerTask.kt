/*
 * Refreshes the balance home-screen widgets from a WorkManager background job. doWork marks every
 * widget as loading, waits for the first non-loading result from the balance flow, and stores a
 * failed or success state in each widget's saved state. Success states are narrowed per widget to
 * the account chosen for it, and then all widgets are redrawn. The companion object schedules a
 * periodic job and a one-time job under separate unique names, and can cancel both.
 * getForegroundInfo supplies the notification used when the job runs in the foreground.
 */
package no.mivarex.feature.widget.balance

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import no.mivarex.common.data.repository.core.Status
import no.mivarex.feature.widget.balance.configuration.AppWidgetConfigurationActivity
import no.mivarex.feature.widget.balance.model.AccountInfo
import no.mivarex.feature.widget.balance.model.AccountDataMapper
import no.mivarex.minbank.common.util.DateUtils
import app.equity.usecase.BalanceFlowSource
import app.account.store.AccountDataStoreFactory
import strings.StringLookup
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit

class AccountBalanceWorkerTask(
    private val appContext: Context,
    workParams: WorkerParameters,
    private val balancesRepository: BalanceFlowSource
) : CoroutineWorker(appContext, workParams) {

    override suspend fun doWork(): Result {
        // The widget ids are read once and reused for every state write in this run, so a widget
        // added while the job is running is not part of this run.
        val glanceIds = GlanceAppWidgetManager(appContext).getGlanceIds(AccountBalanceGlanceAppWidget::class.java)
        // Loading is written first so widgets show progress; the later Failed or Success write
        // replaces it.
        updateAccountStates(glanceIds, AccountInfo.AccountState.Loading())
        try {
            // filterNot plus first suspends until a non-loading resource arrives. If the flow
            // completes without one, first throws NoSuchElementException, which the catch turns
            // into the flow error state.
            val resource = balancesRepository.balanceFlow().filterNot {
                it.status == Status.LOADING
            }.first()
            when (resource.status) {
                Status.LOADING -> Result.failure()
                Status.ERROR -> {
                    val failedAccountState = AccountInfo.AccountState.Failed(
                        resource.error?.code ?: ""
                    )
                    updateAccountStates(glanceIds, failedAccountState)
                }
                Status.PARTIAL_SUCCESS, Status.SUCCESS -> {
                    // Null data becomes an empty list, so widgets get a success state with no
                    // accounts. PARTIAL_SUCCESS is handled exactly like SUCCESS.
                    val accountData = resource.data?.map { AccountDataMapper.toAccountData(it) } ?: emptyList()
                    val successAccountState = AccountInfo.AccountState.Success(accountData)
                    updateAccountStates(glanceIds, successAccountState)
                }
                else -> {}
            }
            // Every handled status, ERROR included, ends the run as success; only a thrown
            // exception reaches the retry logic below.
            return Result.success()
        } catch (e: Exception) {
            val failedAccountState = AccountInfo.AccountState.Failed(
                FLOW_ERROR_CODE
            )
            updateAccountStates(glanceIds, failedAccountState)
        }
        // With runAttemptCount 0, 1 or 2, the job waits 3 seconds and then asks WorkManager to
        // retry, which also applies its backoff. On attempt 3 the work fails for good.
        return if (runAttemptCount >= 3) {
            Result.failure()
        } else {
            delay(3000L)
            Result.retry()
        }
    }

    private suspend fun updateAccountStates(
        glanceIds: List<GlanceId>,
        newAccountState: AccountInfo.AccountState
    ) {
        val lastUpdatedDate = LocalDate.now()
        // One timestamp is built before the loop, so every widget in the run shows the same
        // "dd.MM.yyyy HH:mm" text.
        val lastUpdated = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm"))
        glanceIds.forEach { glanceId ->
            val preferences =
                getAppWidgetState(appContext, AccountDataStoreFactory, glanceId)
            val accountState: AccountInfo.AccountState = when (newAccountState) {
                // Each widget only shows the account it was configured for
                is AccountInfo.AccountState.Success -> {
                    // If a widget has no config, or no account id matches, the filter yields an
                    // empty list. A null selectedAccountId matches only accounts whose id is null.
                    val selectedAccountId = preferences.widgetConfig?.selectedAccountId
                    val filteredAccounts = newAccountState.accounts.filter {
                        it.id == selectedAccountId
                    }
                    AccountInfo.AccountState.Success(filteredAccounts)
                }
                else -> newAccountState
            }
            // copy keeps the other stored fields, such as widgetConfig, and replaces only the
            // timestamp and state. The value is built from the state read above, and the update
            // lambda ignores the current value.
            val accountInfo = preferences.copy(
                lastUpdated = lastUpdated,
                accountState = accountState
            )
            updateAppWidgetState(appContext, AccountDataStoreFactory, glanceId) {
                accountInfo
            }
        }
        // updateAll redraws every instance of this widget, after all states have been written.
        AccountBalanceGlanceAppWidget().updateAll(appContext)
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // set there and no flag is set on older versions.
        val immutableFlag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val notificationCancelIntent = PendingIntent.getActivity(
            appContext,
            0,
            Intent(appContext, AppWidgetConfigurationActivity::class.java),
            immutableFlag
        )
        val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from Android O. Creating a channel whose id already
        // exists does not create a second one, so calling this on every run is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureNotificationChannel(notificationManager)
        }
        // The channel id must match the one registered in ensureNotificationChannel.
        val notification = NotificationCompat.Builder(appContext, "WIDGET_UPDATE_CHANNEL")
            .setContentIntent(notificationCancelIntent)
            .setSmallIcon(BalanceWidgetTiers.tierSmall)
            .setLocalOnly(true)
            .setOngoing(true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .setContentTitle("Widget")
            .setContentText("Updating...")
            .setVisibility(NotificationCompat.VISIBILITY_SECRET)
            .build()
        // A fixed notification id is used, so repeated runs reuse the same notification slot.
        return ForegroundInfo(6969, notification)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun ensureNotificationChannel(notificationManager: NotificationManager) {
        val channel = NotificationChannel(
            "WIDGET_UPDATE_CHANNEL",
            "Balance Widget",
            NotificationManager.IMPORTANCE_MIN
        )
        notificationManager.createNotificationChannel(channel)
    }

    companion object {

        /**
         * This code is stored in the Failed state when the balance flow throws.
         */
        private const val FLOW_ERROR_CODE = "800"

        /**
         * Separate unique names keep the periodic and one-time work apart, so each can be replaced
         * or cancelled without affecting the other.
         */
        private val PERIODIC_WORK_NAME = "${AccountBalanceWorkerTask::class.java.simpleName}${StringLookup.lookup(1635)}"
        private val ONE_TIME_WORK_NAME = "${AccountBalanceWorkerTask::class.java.simpleName}#onetime"

        /**
         * minutes sets only the initial delay; the repeat period is fixed at 20 minutes. KEEP
         * leaves an existing schedule untouched unless replace is true.
         */
        fun schedulePeriodic(context: Context, replace: Boolean = false, minutes: Long = 15L) {
            val request = PeriodicWorkRequestBuilder<AccountBalanceWorkerTask>(Duration.ofMinutes(20L))
                .setInitialDelay(minutes, TimeUnit.MINUTES)
                .build()
            val policy = if (replace) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP
            WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC_WORK_NAME, policy, request)
        }

        fun scheduleOneTime(context: Context) {
            // The job runs expedited when quota allows and otherwise runs as normal work. On older
            // Android versions expedited work runs in the foreground through getForegroundInfo.
            val request = OneTimeWorkRequestBuilder<AccountBalanceWorkerTask>().apply {
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }.build()
            // REPLACE cancels any pending or running one-time request before enqueueing the new
            // one.
            WorkManager.getInstance(context).enqueueUniqueWork(ONE_TIME_WORK_NAME, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancelAll(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(PERIODIC_WORK_NAME)
            WorkManager.getInstance(context).cancelUniqueWork(ONE_TIME_WORK_NAME)
        }
    }
}
