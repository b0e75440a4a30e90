/*
 * Injection hook: the activity's generated component is cast to this type to inject it.
 */
package no.mivarex.feature.widget.balance.configuration;

public interface ActivityInjector {
    void inject(AppWidgetConfigurationActivity instance);
}
