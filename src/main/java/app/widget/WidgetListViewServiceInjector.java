/*
 * Declares one method that receives a list view service instance for injection.
 */
package app.widget;

import no.mivarex.minbank.features.appwidget.WidgetListViewService;

/**
 * Injector for {@link WidgetListViewService}.
 */
public interface WidgetListViewServiceInjector
{
    void inject( WidgetListViewService widgetListViewService );
}
