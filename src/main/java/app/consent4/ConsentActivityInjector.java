/*
 * Declares a single inject method that takes a ConsentActivity instance.
 */
package app.consent4;

import no.mivarex.minbank.features.consent.ConsentActivity;

public interface ConsentActivityInjector {
    public void inject(ConsentActivity activity);
}
