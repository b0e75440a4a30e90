/*
 * Provides StringKeys.key() through Dagger's checkNotNullFromProvides, which rejects a null value.
 */
package strings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class StringValues implements Factory {
  public static String value() {
    return Preconditions.checkNotNullFromProvides(StringKeys.key());
  }
}
