/*
 * Gives the balance widget's three services their fields. hilt-android calls the inject overload
 * that matches the service's class, and each overload passes that service and the application
 * component's balanceWidgetRepository to the matching Fields helper's setStrings. The component
 * keeps the service it was made for, but the inject methods use only their argument.
 */
package injection

import android.app.Service
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.internal.GeneratedComponent
import app.widget.WidgetListViewServiceFields
import app.widget.WidgetListViewServiceInjector
import app.widget.WidgetPackagedReplacedJobServiceFields
import app.widget.WidgetPackagedReplacedJobServiceInjector
import app.widget.WidgetUpdateJobServiceFields
import app.widget.WidgetUpdateJobServiceInjector
import no.mivarex.minbank.features.appwidget.WidgetListViewService
import no.mivarex.minbank.features.appwidget.WidgetPackagedReplacedJobService
import no.mivarex.minbank.features.appwidget.WidgetUpdateJobService

/** One per service instance that asks hilt-android for a component (its Hilt base casts it). */
class ServiceComponentImpl(
    val app: ApplicationComponent,
    val service: Service,
) : ServiceComponent, GeneratedComponent,
    WidgetUpdateJobServiceInjector,
    WidgetPackagedReplacedJobServiceInjector,
    WidgetListViewServiceInjector {

    // The balance widget's services: each gets the one widget repository of the application.

    override fun inject(widgetUpdateJobService: WidgetUpdateJobService) {
        // The repository is read from app on every inject call, so injecting a service again reads
        // balanceWidgetRepository again; ApplicationComponent decides what that read returns.
        WidgetUpdateJobServiceFields.setStrings(widgetUpdateJobService, app.balanceWidgetRepository)
    }

    override fun inject(widgetPackagedReplacedJobService: WidgetPackagedReplacedJobService) {
        WidgetPackagedReplacedJobServiceFields.setStrings(widgetPackagedReplacedJobService, app.balanceWidgetRepository)
    }

    override fun inject(widgetListViewService: WidgetListViewService) {
        WidgetListViewServiceFields.setStrings(widgetListViewService, app.balanceWidgetRepository)
    }
}
