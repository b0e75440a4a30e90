/*
 * Declares the single method that receives a package-replaced job service instance for injection.
 */
package app.widget;

import no.mivarex.minbank.features.appwidget.WidgetPackagedReplacedJobService;

/**
 * Injector class for {@link WidgetPackagedReplacedJobService}.
 */
public interface WidgetPackagedReplacedJobServiceInjector
{
    void inject( WidgetPackagedReplacedJobService widgetPackagedReplacedJobService );
}
