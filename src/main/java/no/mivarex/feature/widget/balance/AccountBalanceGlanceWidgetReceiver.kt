/*
 * Connects the balance widget to the system broadcasts and ties background scheduling to whether
 * any instance of the widget exists.
 */
package no.mivarex.feature.widget.balance

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

class AccountBalanceGlanceWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = AccountBalanceGlanceAppWidget()

    /**
     * When the first widget is placed, periodic balance refreshing is scheduled.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AccountBalanceWorkerTask.schedulePeriodic(context)
    }

    /**
     * When the last widget is removed, all of its scheduled work is cancelled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        AccountBalanceWorkerTask.cancelAll(context)
    }
}
