package splash.inject;

import app.liveevent.ConsentController2;

import no.mivarex.minbank.features.splash.SplashActivity;

public abstract class SplashInjectors {
   /**
    * Writes straight into the activity's intentFilterDataHolder field.
    */
   public static void setActivityListener(SplashActivity receiver, ConsentController2 intentFilterDataHolder) {
      receiver.intentFilterDataHolder = intentFilterDataHolder;
   }
}
