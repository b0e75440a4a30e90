/*
 * Interface declaring injection of dependencies into an AllTipsFragment.
 */
package app.renronia.bind;

import no.mivarex.minbank.features.renronia.AllTipsFragment;

public interface AllTipsInjector {

    void inject(AllTipsFragment allTipsFragment);
}
