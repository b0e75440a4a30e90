/*
 * Interface declaring injection of dependencies into a TipsFragment.
 */
package app.renronia.bind;

import no.mivarex.minbank.features.renronia.TipsFragment;

public interface TipsInjector {

    void inject(TipsFragment tipsFragment);
}
