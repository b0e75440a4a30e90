/*
 * Immutable value holding the inputs for fetching external providers: whether to force a refresh,
 * and which provider statuses to keep. equals, hashCode and toString are value-based over both
 * fields, so two params with the same flag and equal status lists compare equal.
 */
package account.balance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class GetExternalProvidersUseCaseParams {
    private final boolean forceUpdate;
    private final List statuses;

    public GetExternalProvidersUseCaseParams(boolean forceUpdate, List statuses) {
        // statuses must not be null; the list is stored by reference as given.
        Intrinsics.checkNotNullParameter(statuses, StringLookup.get(13157));
        this.forceUpdate = forceUpdate;
        this.statuses = statuses;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final List getStatuses() {
        return this.statuses;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetExternalProvidersUseCaseParams)) {
            return false;
        }
        GetExternalProvidersUseCaseParams getExternalProvidersUseCaseParams = (GetExternalProvidersUseCaseParams) obj;
        if (this.forceUpdate != getExternalProvidersUseCaseParams.forceUpdate) {
            return false;
        }
        return Intrinsics.areEqual(this.statuses, getExternalProvidersUseCaseParams.statuses);
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, so for example true with a statuses hash of 10 gives 1 * 31 +
        // 10 = 41.
        int i = this.forceUpdate ? 1 : 0;
        return (i * 31) + this.statuses.hashCode();
    }

    @Override
    public String toString() {
        return "GetExternalProvidersUseCaseParams(forceUpdate=" + this.forceUpdate + ", statuses=" + this.statuses + ')';
    }
}
