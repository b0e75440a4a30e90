/*
 * Immutable value that pairs a remote-config cache duration in seconds with an
 * FcmRegistryApplication, and gives value-style equals, hashCode and toString. Only the
 * application has a getter; the seconds value is read only by equals, hashCode and toString.
 */
package app.auth.config;

import no.mivarex.minbank.dnbconfig.data.FcmRegistryApplication;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class FirebaseConfig {
    private final FcmRegistryApplication fcmRegistryApplication;
    private final int remoteConfigCacheSeconds;

    /**
     * The application is checked for null before either field is stored, so a null throws before
     * the object is built. The seconds value is stored as given, with no range check.
     */
    public FirebaseConfig(int remoteConfigCacheSeconds, FcmRegistryApplication fcmRegistryApplication) {
        Intrinsics.checkNotNullParameter(fcmRegistryApplication, StringLookup.lookup(10481));
        this.remoteConfigCacheSeconds = remoteConfigCacheSeconds;
        this.fcmRegistryApplication = fcmRegistryApplication;
    }

    public final FcmRegistryApplication getFcmRegistryApplication() {
        return this.fcmRegistryApplication;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseConfig)) {
            return false;
        }
        FirebaseConfig firebaseConfig = (FirebaseConfig) obj;
        if (this.remoteConfigCacheSeconds != firebaseConfig.remoteConfigCacheSeconds) {
            return false;
        }
        // The application is compared by reference, not by equals, so two configs are equal only
        // when they hold the same instance and the same seconds.
        return this.fcmRegistryApplication == firebaseConfig.fcmRegistryApplication;
    }

    public int hashCode() {
        // Uses the usual 31 multiplier: seconds 60 and an application hash h give 60 * 31 + h.
        return (Integer.hashCode(this.remoteConfigCacheSeconds) * 31) + this.fcmRegistryApplication.hashCode();
    }

    public String toString() {
        int cacheSeconds = this.remoteConfigCacheSeconds;
        FcmRegistryApplication fcmRegistryApplication = this.fcmRegistryApplication;
        return "FirebaseConfig(remoteConfigCacheSeconds=" + cacheSeconds + ", fcmRegistryApplication=" + fcmRegistryApplication + ")";
    }
}
