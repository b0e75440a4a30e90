/*
 * Immutable pair of two non-null strings. Equality, hash and text form are all built from both
 * fields, so two instances with the same app and dataset identifiers compare equal.
 */
package app.config2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AdobeConfig {
    private final String appId;
    private final String datasetId;

    /**
     * Both arguments go through Intrinsics.checkNotNullParameter before either field is assigned.
     */
    public AdobeConfig(String appId, String datasetId) {
        Intrinsics.checkNotNullParameter(appId, StringLookup.a(3536));
        Intrinsics.checkNotNullParameter(datasetId, "datasetId");
        this.appId = appId;
        this.datasetId = datasetId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final String getDatasetId() {
        return this.datasetId;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdobeConfig)) return false;
        AdobeConfig adobeConfig = (AdobeConfig) other;
        // Fields are compared in declaration order and the method returns at the first mismatch.
        if (!Intrinsics.areEqual(this.appId, adobeConfig.appId)) return false;
        if (!Intrinsics.areEqual(this.datasetId, adobeConfig.datasetId)) return false;
        return true;
    }

    public int hashCode() {
        // Uses the usual multiplier of 31. If appId hashes to 2 and datasetId to 5, the result is
        // 2*31+5 = 67; int overflow wraps.
        return (this.appId.hashCode() * 31) + this.datasetId.hashCode();
    }

    public String toString() {
        return "AdobeConfig(appId=" + this.appId + ", datasetId=" + this.datasetId + ")";
    }
}
