/*
 * Serializable value holding a polling URL, which must be non-null at construction. Equality, hash
 * code and string form depend only on that URL, so two instances with the same URL behave as the
 * same key.
 */
package app.receipt2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PollingInfo implements Serializable {
    private final String url;

    public PollingInfo(final String url) {
        Intrinsics.checkNotNullParameter(url, StringLookup.get(6335));
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // The class is final, so instanceof here is an exact type check.
        if (!(other instanceof PollingInfo)) {
            return false;
        }

        final PollingInfo pollingInfo = (PollingInfo) other;
        if (!Intrinsics.areEqual(this.url, pollingInfo.url)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public String toString() {
        return "PollingInfo(url=" + this.url + ")";
    }
}
