/*
 * Refreshes the balance widgets from stored data, without fetching, over a fixed window after the
 * app has been updated. startService stores the interval and an absolute deadline in
 * elapsed-realtime milliseconds in the job extras and schedules job 405050. Each run schedules the
 * next run with the same extras while the deadline is still ahead, then refreshes on the main
 * thread.
 */
package no.mivarex.minbank.features.appwidget

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import android.os.SystemClock
import app.cache.shared.BalanceWidgetRepository
import log.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import strings.StringLookup

class WidgetPackagedReplacedJobService : WidgetPackagedReplacedJobServiceBase() {

    lateinit var widgetRepository: BalanceWidgetRepository

    override fun onStartJob(params: JobParameters): Boolean {
        val ids = DnbAppWidget.getWidgetIds(this)
        Logger.log("Job Executing. WidgetIds: ${ids.toList()}")
        // Returning false ends the job at once without scheduling another run, so the chain stops
        // when no widgets remain.
        if (ids.isEmpty()) return false

        // The job reschedules itself until the stored deadline has passed
        if (params.extras.getLong("MAX_TIME") > SystemClock.elapsedRealtime()) {
            // Reusing the extras keeps the deadline fixed: started at 100000 ms with a 300000 ms
            // window, the deadline is 400000, so a run at 390000 schedules another and a run at
            // 410000 does not.
            scheduleJob(this, params.extras)
        }
        GlobalScope.launch(Dispatchers.Main) {
            WidgetUpdater.refreshWidgetsNoFetch(this@WidgetPackagedReplacedJobService, widgetRepository, ids)
            // Returning true below keeps the job open until this call; false here asks for no
            // retry.
            jobFinished(params, false)
        }
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        // Returning true asks the scheduler to run the job again if it is stopped early.
        return true
    }

    companion object {

        fun startService(context: Context, interval: Long, maxTime: Long) {
            val extras = PersistableBundle()
            extras.putLong("INTERVAL", interval)
            // The deadline is absolute, so later runs compare it directly against the clock.
            extras.putLong("MAX_TIME", SystemClock.elapsedRealtime() + maxTime)
            Logger.log("Starting service")

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // Cancelling first means a new start replaces any pending run and restarts the window.
            scheduler.cancel(405050)
            scheduleJob(context, extras)
        }

        private fun scheduleJob(context: Context, extras: PersistableBundle) {
            // A missing key reads as 0, which gives no minimum delay.
            val latency = extras.getLong(StringLookup.get(7795))
            val builder = JobInfo
                .Builder(405050, ComponentName(context, WidgetPackagedReplacedJobService::class.java))
                .setExtras(extras)
                .setMinimumLatency(latency)

            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
        }
    }
}
