/*
 * Sets the configure activity's public widgetRepository field to the given repository, replacing
 * any earlier value.
 */
package app.widget2;

import app.cache.shared.BalanceWidgetRepository;

import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureActivity;

public abstract class WidgetConfigureInjector {

    public static void injectDependency(WidgetConfigureActivity instance, BalanceWidgetRepository widgetRepository) {
        instance.widgetRepository = widgetRepository;
    }
}
