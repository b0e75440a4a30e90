/*
 * Immutable holder for one boolean flag; equality, hash and string form all derive from that flag
 * alone.
 */
package no.mivarex.minbank.features.settings.frontpage.hint;

import strings.StringLookup;

public final class HintEnabledState {

  private final boolean enabled;

  public HintEnabledState(boolean enabled) {
    this.enabled = enabled;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HintEnabledState)) {
      return false;
    }
    HintEnabledState other = (HintEnabledState) o;
    return enabled == other.enabled;
    }

    @Override
    public int hashCode() {
      int result = enabled ? 1 : 0;
      // True hashes to 1 and false to 0, matching equals.
      return result != 0 ? 1 : result;
    }

    @Override
    public String toString() {
      // Prints as a looked-up prefix, the flag, then ")".
      return StringLookup.get(7653) + enabled + ")";
    }
    }
