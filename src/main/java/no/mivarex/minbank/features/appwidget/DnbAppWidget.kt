/*
 * Acts as the home-screen balance widget's provider. System update broadcasts and app-update
 * broadcasts both go through updateWidgets, which drops calls that come too close together and
 * hands the rest to WidgetUpdateJobService. After an app update it also starts
 * WidgetPackagedReplacedJobService to refresh the widgets again over the next few minutes.
 * Removing widgets clears their stored data, and enabling or disabling the widget logs an
 * analytics event. The companion supplies widget ids, launch intents and an explicit update
 * intent.
 */
package no.mivarex.minbank.features.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.cache.shared.BalanceWidgetRepository
import log.Logger
import logging.AnalyticsLogger
import logging.logAnalyticEvent
import no.mivarex.common.data.dto.multilogger.LogEntry
import no.mivarex.minbank.common.util.AppComponent
import strings.StringLookup
import app.widget.HiltDnbAppWidget

class DnbAppWidget : HiltDnbAppWidget() {

    /**
     * Both properties must be assigned before the callbacks that use them run, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var multilogger: AnalyticsLogger
    lateinit var widgetRepository: BalanceWidgetRepository

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        updateWidgets(context, appWidgetIds)
    }

    private fun updateWidgets(context: Context, ids: IntArray) {
        val timeSinceLastUpdate = SystemClock.elapsedRealtime() - lastUpdateTime
        // The timestamp is stored before the check, so dropped calls also restart the window: with
        // calls at 1000, 1500 and 2000 ms, the second and third are both dropped (500 ms gaps)
        // even though the third is 1000 ms after the last accepted one.
        lastUpdateTime = SystemClock.elapsedRealtime()

        Logger.log("${StringLookup.get(14994)}${ids.toList()}, " +
                "contex-connected=${AppComponent.isConnectedToNetwork(context)}, " +
                "time since last force=$timeSinceLastUpdate")

        // Updates requested less than 750 ms after the previous one are dropped
        if (timeSinceLastUpdate < 750) {
            Logger.log("Update too close to previous. Ignoring.")
            return
        }
        WidgetUpdateJobService.scheduleUpdate(context, ids)
    }

    private fun onPackageReplaced(context: Context) {
        // Without any placed widgets there is nothing to refresh and no follow-up job is started.
        if (getWidgetIds(context).isEmpty()) return

        updateWidgets(context, getWidgetIds(context))

        // Passes 30 s as the interval between runs and 5 min as the length of the window in which
        // runs keep rescheduling.
        WidgetPackagedReplacedJobService.startService(
            context,
            30 * 1000L,
            5 * 60 * 1000L
        )
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Drops the stored data for just the removed widget ids.
        widgetRepository.clearWidgets(appWidgetIds)
    }

    override fun onEnabled(context: Context) {
        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.STATUS,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "widget balance",
            "enabled"
        )
    }

    override fun onDisabled(context: Context) {
        widgetRepository.refreshWidgets()
        multilogger.logAnalyticEvent(
            LogEntry.AnalyticEvent.EventType.STATUS,
            LogEntry.AnalyticEvent.EventAction.CLICK_ON_BUTTON,
            "widget balance",
            "disabled"
        )
    }

    /**
     * App-update broadcasts are handled here; every other action goes to the base provider, which
     * dispatches to onUpdate, onDeleted and the other callbacks.
     */
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            Intent.ACTION_MY_PACKAGE_REPLACED -> onPackageReplaced(context)
            else -> super.onReceive(context, intent)
        }
    }

    companion object {
        /**
         * Kept in the companion because a provider instance does not survive between broadcasts;
         * the value lasts for the process and starts at 0 after a restart.
         */
        private var lastUpdateTime = 0L

        /**
         * Returns the ids of every placed instance of this provider, or an empty array if there
         * are none.
         */
        fun getWidgetIds(context: Context): IntArray {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, DnbAppWidget::class.java)
            return appWidgetManager.getAppWidgetIds(componentName)
        }

        fun getLaunchIntent(context: Context, clearPackage: Boolean): Intent? {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            launchIntent?.let {
                // With clearPackage the package restriction is removed; otherwise NEW_TASK and
                // CLEAR_TASK make the app start in a fresh task. The result is null when the app
                // has no launch activity.
                if (clearPackage) it.setPackage(null)
                else it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            return launchIntent
        }

        /** The app's launch intent, for leaving the widget's screens into the app. */
        fun createIntent(context: Context, clearPackage: Boolean): Intent =
            checkNotNull(getLaunchIntent(context, clearPackage))

        /**
         * Builds an explicit update broadcast aimed at this provider that carries the ids of all
         * current widgets, so onUpdate refreshes every one of them.
         */
        fun buildUpdateIntent(context: Context): Intent {
            val intent = Intent()
            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            intent.setClass(context, DnbAppWidget::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, getWidgetIds(context))
            return intent
        }
    }
}
