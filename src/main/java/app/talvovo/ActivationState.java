/*
 * Activation outcome as two singleton states, inactive and activation error, each reached through
 * its static instance field.
 */
package app.talvovo;

import strings.StringLookup;

public interface ActivationState {
  final class InactiveState implements ActivationState {

    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof InactiveState;
    }

    public int hashCode() {
      // A constant hash fits equals, which treats every InactiveState as equal.
      return -211528506;
    }

    public String toString() {
      // The text form comes from StringLookup rather than a literal.
      return StringLookup.get(2737);
    }

    private InactiveState() {}

    public static final InactiveState instance = new InactiveState();
  }

  final class ActivationErrorState implements ActivationState {

    public boolean equals(Object other) {
      if (this == other) return true;
      return other instanceof ActivationErrorState;
    }

    public int hashCode() {
      // Same reasoning as InactiveState: one value, one fixed hash.
      return 2072156631;
    }

    public String toString() {
      return StringLookup.get(2758);
    }

    private ActivationErrorState() {}

    public static final ActivationErrorState instance = new ActivationErrorState();
  }
}
