/*
 * Static provider that returns the name from ConsentNames; Dagger's checkNotNullFromProvides
 * throws if that name is null.
 */
package app.consent.args;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConsentLabelResolver implements Factory {
   public static String provideConsentName() {
      return Preconditions.checkNotNullFromProvides(ConsentNames.getConsentName());
   }
}
