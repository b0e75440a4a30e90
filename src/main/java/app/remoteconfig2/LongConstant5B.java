package app.remoteconfig2;

import strings.StringLookup;
import app.core.ConfigConstant;

public final class LongConstant5B extends ConfigConstant {
  public static final LongConstant5B INSTANCE = new LongConstant5B();

  private LongConstant5B() {
    // Same value as MaxPollingAttempts, read under a separate lookup key.
    super(long.class, StringLookup.lookup(1674), 5L);
  }
}
