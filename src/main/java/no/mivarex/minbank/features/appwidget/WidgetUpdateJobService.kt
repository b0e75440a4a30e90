/*
 * Refreshes the given widget ids once, as a scheduled job. scheduleUpdate puts the ids in the job
 * extras under fixed id 12346969, so a later call replaces a job that has not run yet. When the
 * job starts, it reads the ids back, refreshes those widgets in an IO coroutine and then reports
 * the job as finished.
 */
package no.mivarex.minbank.features.appwidget

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.PersistableBundle
import app.cache.shared.BalanceWidgetRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.StringLookup

class WidgetUpdateJobService : WidgetUpdateJobServiceBase() {

    lateinit var widgetRepository: BalanceWidgetRepository

    override fun onStartJob(params: JobParameters?): Boolean {
        if (params == null) return true
        val extras = params.extras ?: return true
        // The key must match the one written in scheduleUpdate; without ids nothing is refreshed.
        val ids = extras.getIntArray("appWidgetIds")
        if (ids != null) {
            GlobalScope.launch(Dispatchers.IO) {
                WidgetUpdater.refreshWidgets(this@WidgetUpdateJobService, widgetRepository, ids)
                jobFinished(params, false)
            }
        }
        return true
    }

    /**
     * Returning true asks for the job to be rescheduled if it is stopped before finishing, for
     * example when the network is lost.
     */
    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }

    companion object {

        fun scheduleUpdate(
            context: Context,
            appWidgetIds: IntArray
        ) {
            val extras = PersistableBundle()
            extras.putIntArray("appWidgetIds", appWidgetIds)
            // The job waits until some network is connected, since the refresh fetches new data.
            val builder = JobInfo
                .Builder(12346969, ComponentName(context, WidgetUpdateJobService::class.java))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
            // Expedited jobs need Android 12; older versions fall back to foreground importance
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                    builder.setExpedited(true)
                }
                // Below Android 9 neither option applies, and the job is scheduled with no
                // priority setting.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    builder.setImportantWhileForeground(true)
                }
            }

            this.getJobScheduler(context)
                .schedule(builder.build())
        }

        private fun getJobScheduler(context: Context): JobScheduler {
            return context.getSystemService(StringLookup.get(12448)) as JobScheduler
        }
    }
}
