/*
 * Declares one method that receives a MainActivity to inject into.
 */
package app.flow.screens;

import no.mivarex.minbank.MainActivity;

public interface MainActivityInjectable {
    void injectInto(MainActivity mainActivity);
}
