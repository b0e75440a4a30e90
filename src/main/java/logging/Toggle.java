/*
 * Immutable wrapper around one enabled flag, compared by that flag alone.
 */
package logging;

import strings.StringLookup;

public final class Toggle {
    private final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns a new instance; the receiver's own flag plays no part.
     */
    public final Toggle copy(boolean enabled) {
        return new Toggle(enabled);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Toggle)) {
            return false;
        }
        return this.enabled == ((Toggle) other).enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public int hashCode() {
        // Matches equals: equal toggles share the flag and so the hash.
        return this.enabled ? 1 : 0;
    }

    public String toString() {
        return StringLookup.get(8124) + this.enabled + ")";
    }
}
