package agreementlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AgreementStringValues implements Factory {
  public static String value() {
    // A null lookup result throws NullPointerException here instead of being provided.
    String a = (String) Preconditions.checkNotNullFromProvides(AgreementStringKeys.key());
    return a;
  }
}
