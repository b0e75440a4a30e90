/*
 * Holds a Play Core AppUpdateInfo together with a computed flag for whether an immediate update
 * may be offered. It is an immutable value whose equality, hashing and text form all cover both
 * fields.
 */
package app.update;

import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateInfoResult {
    private final com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo;
    private final boolean isImmediateUpdateAllowed;

    public AppUpdateInfoResult(com.google.android.play.core.appupdate.AppUpdateInfo appUpdateInfo, boolean isImmediateUpdateAllowed) {
        // The info is required; the flag is a primitive and cannot be null.
        Intrinsics.checkNotNullParameter(appUpdateInfo, StringLookup.lookup(9473));
        this.appUpdateInfo = appUpdateInfo;
        this.isImmediateUpdateAllowed = isImmediateUpdateAllowed;
    }

    public final com.google.android.play.core.appupdate.AppUpdateInfo getAppUpdateInfo() {
        return this.appUpdateInfo;
    }

    public final boolean isImmediateUpdateAllowed() {
        return this.isImmediateUpdateAllowed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateInfoResult)) {
            return false;
        }
        AppUpdateInfoResult appUpdateInfoResult = (AppUpdateInfoResult) obj;
        // Two results are equal only when both info objects compare equal through their own equals
        // and the flags match.
        if (Intrinsics.areEqual(this.appUpdateInfo, appUpdateInfoResult.appUpdateInfo) && this.isImmediateUpdateAllowed == appUpdateInfoResult.isImmediateUpdateAllowed) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier: an info hash of 10 with the flag true gives 10 * 31 + 1 =
        // 311, and with the flag false gives 310.
        int iHashCode = this.appUpdateInfo.hashCode() * 31;
        boolean z = this.isImmediateUpdateAllowed;
        int i = z ? 1 : 0;
        if (i != 0) {
            i = 1;
        }
        return iHashCode + i;
    }

    @Override
    public String toString() {
        return "AppUpdateInfoResult(appUpdateInfo=" + this.appUpdateInfo + ", isImmediateUpdateAllowed=" + this.isImmediateUpdateAllowed + ")";
    }
}
