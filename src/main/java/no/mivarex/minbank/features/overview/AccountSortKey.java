/*
 * Immutable holder for the four values the overview ordering compares: an optional position, an
 * account type, a provider id and an index.
 */
package no.mivarex.minbank.features.overview;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

final class AccountSortKey {
    private final String accountType;
    private final int index;
    /**
     * May be null. The ordering treats null as Integer.MAX_VALUE, so an account without a position
     * sorts after every account that has one.
     */
    private final Integer position;
    private final String providerId;

    public AccountSortKey(Integer position, String accountType, String providerId, int index) {
        // Type and provider id must not be null, and these checks throw NullPointerException on
        // null. Position may be null.
        Intrinsics.checkNotNullParameter(accountType, StringLookup.get(13529));
        Intrinsics.checkNotNullParameter(providerId, "providerId");
        this.position = position;
        this.accountType = accountType;
        this.providerId = providerId;
        this.index = index;
    }

    public final String getAccountType() {
        return this.accountType;
    }

    public final int getIndex() {
        return this.index;
    }

    public final Integer getPosition() {
        return this.position;
    }

    public final String getProviderId() {
        return this.providerId;
    }
}
