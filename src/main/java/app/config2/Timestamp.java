/*
 * Immutable wrapper around one long value, with equality, hashing and text form based on that
 * value.
 */
package app.config2;

import strings.StringLookup;

public final class Timestamp {
    private final long timestamp;

    public Timestamp(long timestamp2) {
        this.timestamp = timestamp2;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Timestamp)) return false;
        if (this.timestamp != ((Timestamp) other).timestamp) return false;
        return true;
    }

    public int hashCode() {
        // Long.hashCode folds the value to an int by XOR of its upper and lower 32 bits.
        return Long.hashCode(this.timestamp);
    }

    public String toString() {
        // The prefix comes from StringLookup; only the value and the closing parenthesis are
        // literal.
        return StringLookup.a(3558) + this.timestamp + ")";
    }
}
