/*
 * Single-method contract that receives a widget configure activity to act on.
 */
package app.widget2;

import no.mivarex.minbank.features.appwidget.configure.WidgetConfigureActivity;

public interface WidgetConfigurer {

    void configure(WidgetConfigureActivity configureActivity);

}
