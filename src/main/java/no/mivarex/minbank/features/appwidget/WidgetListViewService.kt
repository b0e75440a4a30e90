/*
 * Supplies the widget's list rows: each request builds a BalanceWidgetFactory from the application
 * context, the incoming intent and widgetRepository, which must already be assigned.
 */
package no.mivarex.minbank.features.appwidget

import android.content.Intent
import android.widget.RemoteViewsService
import app.cache.shared.BalanceWidgetRepository
import app.widget.BalanceWidgetFactory

class WidgetListViewService : WidgetListViewServiceBase() {

    lateinit var widgetRepository: BalanceWidgetRepository

    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return BalanceWidgetFactory(applicationContext, intent, widgetRepository)
    }
}
