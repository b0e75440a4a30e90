/*
 * Event type whose one shown variant, Initial, is a stateless singleton reached through INSTANCE;
 * the private constructor blocks other instances.
 */
package no.mivarex.minbank.features.settings.frontpage.hint;

import strings.StringLookup;

public interface HintSettingsEvent {

  /**
   * Singleton implementation; all instances are equal.
   */
  final class Initial implements HintSettingsEvent {

    public static final HintSettingsEvent.Initial INSTANCE = new HintSettingsEvent.Initial();

    private Initial() {
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof HintSettingsEvent.Initial)) {
        return false;
      }
      HintSettingsEvent.Initial other = (HintSettingsEvent.Initial) o;
      // Initial has no fields, so any Initial equals any other.
      return true;
      }

      @Override
      public int hashCode() {
        // A fixed hash agrees with equals, since every Initial is equal.
        return -310156701;
      }

      @Override
      public String toString() {
        return StringLookup.get(1960);
      }
      }
      }
