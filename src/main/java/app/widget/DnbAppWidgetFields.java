/*
 * Static setters that write an analytics logger and a balance widget repository into an app widget
 * instance's fields, one field for each call.
 */
package app.widget;

import app.cache.shared.BalanceWidgetRepository;

import logging.AnalyticsLogger;

import no.mivarex.minbank.features.appwidget.DnbAppWidget;

/**
 * Abstract class that provides fields for {@link DnbAppWidget}.
 */
public abstract class DnbAppWidgetFields
{
    public static void setDispatcher( DnbAppWidget instance, AnalyticsLogger dispatcher )
    {
        instance.multilogger = dispatcher;
    }

    public static void setStrings( DnbAppWidget instance, BalanceWidgetRepository strings )
    {
        instance.widgetRepository = strings;
    }

}
