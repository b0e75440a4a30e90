/*
 * Immutable value holding the required account identifier and the optional provider type and id,
 * which the paging source passes to the provider page request; equality, hashing and text form are
 * derived from all three fields.
 */
package account.transactions;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AccountInfoDto {
    private final String accountIdentifier;
    private final String providerType;
    private final String providerId;

    /**
     * Only accountIdentifier is checked for null; providerType and providerId may be null and are
     * stored as given.
     */
    public AccountInfoDto(String accountIdentifier, String providerType, String providerId) {
        Intrinsics.checkNotNullParameter(accountIdentifier, StringLookup.get(2175));
        this.accountIdentifier = accountIdentifier;
        this.providerType = providerType;
        this.providerId = providerId;
    }

    public final String getAccountIdentifier() {
        return this.accountIdentifier;
    }

    public final String getProviderId() {
        return this.providerId;
    }

    public final String getProviderType() {
        return this.providerType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountInfoDto)) {
            return false;
        }
        AccountInfoDto that = (AccountInfoDto) other;
        if (!Intrinsics.areEqual(this.accountIdentifier, that.accountIdentifier)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerType, that.providerType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerId, that.providerId)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the three hashes with multiplier 31 and counts a null field as 0, so an instance
     * with both provider fields null hashes to accountIdentifier.hashCode() * 961, consistent with
     * equals comparing the same three fields.
     */
    @Override
    public int hashCode() {
        int i2 = this.accountIdentifier.hashCode() * 31;
        String str = this.providerType;
        int result2 = str == null ? 0 : str.hashCode();
        int result3 = (i2 + result2) * 31;
        String str2 = this.providerId;
        int result4 = str2 != null ? str2.hashCode() : 0;
        return result3 + result4;
    }

    @Override
    public String toString() {
        return "AccountInfoDto(accountIdentifier=" + this.accountIdentifier + ", providerType=" + this.providerType + ", providerId=" + this.providerId + ")";
    }
}
