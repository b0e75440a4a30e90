/*
 * Declares one method that receives a widget update job service for injection.
 */
package app.widget;

import no.mivarex.minbank.features.appwidget.WidgetUpdateJobService;

/**
 * Injector for {@link WidgetUpdateJobService}.
 */
public interface WidgetUpdateJobServiceInjector
{
    void inject( WidgetUpdateJobService widgetUpdateJobService );
}
