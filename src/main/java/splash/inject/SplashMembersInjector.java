/*
 * Contract for injecting dependencies into an existing SplashActivity instance.
 */
package splash.inject;

import no.mivarex.minbank.features.splash.SplashActivity;

public interface SplashMembersInjector {
   void injectSplash(SplashActivity activity);
}
