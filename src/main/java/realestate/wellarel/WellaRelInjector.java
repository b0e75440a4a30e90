/*
 * Declares one method that receives the fragment for injection.
 */
package realestate.wellarel;

import no.mivarex.minbank.features.realestate.wellarel.WellaRelFragment;

/**
 * Injector for {@link  WellaRelFragment}.
 */
public interface WellaRelInjector
{
    void inject( WellaRelFragment wellaRelFragment );
}
