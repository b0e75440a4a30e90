package app.widget;

import no.mivarex.minbank.features.appwidget.DnbAppWidget;

/**
 * Injector for {@link DnbAppWidget}.
 */
public interface DnbAppWidgetInjector
{
    /**
     * HiltDnbAppWidget casts the generated component to this type and calls this once per
     * instance.
     */
    void inject( DnbAppWidget dnbAppWidget );
}
