package app.widget;

import app.cache.shared.BalanceWidgetRepository;

import no.mivarex.minbank.features.appwidget.WidgetListViewService;

/**
 * Abstract class that provides fields for {@link WidgetListViewService}.
 */
public abstract class WidgetListViewServiceFields
{
    /**
     * Writes straight into widgetRepository, so that field must stay public.
     */
    public static void setStrings( WidgetListViewService instance, BalanceWidgetRepository strings )
    {
        instance.widgetRepository = strings;
    }

}
