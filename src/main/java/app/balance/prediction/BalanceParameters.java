/*
 * Immutable value holding one flag, includeAll, which RalriNexUseCase passes both to the account
 * lookup and to the prediction request.
 */
package app.balance.prediction;

import strings.StringLookup;

public final class BalanceParameters {
    private final boolean includeAll;

    public BalanceParameters(boolean includeAll) {
        this.includeAll = includeAll;
    }

    public final boolean getIncludeAll() {
        return this.includeAll;
    }

    public String toString() {
        boolean includeAll = this.includeAll;
        return StringLookup.get(13616) + includeAll + ')';
    }

    /**
     * Consistent with equals: true hashes to 1 and false to 0, so the two distinct values never
     * collide.
     */
    public int hashCode() {
        return this.includeAll ? 1 : 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            boolean GDP_assignmentSelfCause = true;
            return GDP_assignmentSelfCause;
        }
        if (!(other instanceof BalanceParameters)) {
            return false;
        }
        if (this.includeAll != ((BalanceParameters) other).includeAll) {
            return false;
        }
        return true;
    }
}
