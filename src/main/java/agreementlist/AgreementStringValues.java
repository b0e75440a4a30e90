/*
 * Provides AgreementStringKeys.key() through Dagger's checkNotNullFromProvides, which throws if
 * the value is null.
 */
package agreementlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AgreementStringValues implements Factory {
  public static String value() {
    return Preconditions.checkNotNullFromProvides(AgreementStringKeys.key());
  }
}
