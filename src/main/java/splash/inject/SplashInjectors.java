/*
 * Static setter used by members injection to store the IntentFilterDataHolder dependency on a
 * SplashActivity.
 */
package splash.inject;

import app.liveevent.IntentFilterDataHolder;

import no.mivarex.minbank.features.splash.SplashActivity;

public abstract class SplashInjectors {
   public static void setActivityListener(SplashActivity receiver, IntentFilterDataHolder intentFilterDataHolder) {
      receiver.intentFilterDataHolder = intentFilterDataHolder;
   }
}
