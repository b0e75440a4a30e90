/*
 * Static setter that stores a balance widget repository in a job service instance's
 * widgetRepository field, so code outside that class can fill it.
 */
package app.widget;

import app.cache.shared.BalanceWidgetRepository;

import no.mivarex.minbank.features.appwidget.WidgetPackagedReplacedJobService;

/**
 * Abstract class that provides fields for {@link WidgetPackagedReplacedJobService}.
 */
public abstract class WidgetPackagedReplacedJobServiceFields
{
    public static void setStrings( WidgetPackagedReplacedJobService instance, BalanceWidgetRepository strings )
    {
        instance.widgetRepository = strings;
    }

}
