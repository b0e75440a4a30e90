package app.widget;

import app.cache.shared.BalanceWidgetRepository;

import no.mivarex.minbank.features.appwidget.WidgetUpdateJobService;

/**
 * Abstract class that provides fields for {@link WidgetUpdateJobService}.
 */
public abstract class WidgetUpdateJobServiceFields
{
    /**
     * Writes straight into widgetRepository, so that field must stay public.
     */
    public static void setStrings( WidgetUpdateJobService instance, BalanceWidgetRepository strings )
    {
        instance.widgetRepository = strings;
    }

}
