/*
 * Immutable holder of one boolean flag, with value equality, a hash of 1 for true and 0 for false,
 * and a toString that appends the flag and a closing parenthesis to a looked-up prefix.
 */
package no.mivarex.minbank.debugger.fragments;

import strings.StringLookup;

public final class BooleanValue {
    private final boolean enabled;

    public BooleanValue(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String toString() {
        String prefix = StringLookup.lookup(13296);
        return prefix + this.enabled + ')';
    }

    @Override
    public int hashCode() {
        boolean enabled = this.enabled;
        byte hash;
        if (enabled) {
            hash = 1;
        } else {
            // Only reached when enabled is false, so the hash here is always 0.
            hash = (byte)(enabled ? 1 : 0);
        }

        return hash;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanValue)) {
            return false;
        }
        BooleanValue that = (BooleanValue) other;
        return this.enabled == that.enabled;
    }
}
