/*
 * Holds a three-part version number and orders versions by major, then minor, then patch,
 * comparing each as an int. compareTo and compareVersion share one path through
 * ComparisonsKt.compareValuesBy with the three selector objects. equals and hashCode use the same
 * three fields, so equal versions also compare as 0.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

import kotlin.comparisons.ComparisonsKt;

public final class AppVersion implements Comparable<AppVersion> {
    private final int major;
    private final int minor;
    private final int patch;

    public AppVersion(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public int compareTo(AppVersion appVersion) {
        return compareVersion(appVersion);
    }

    public int compareVersion(AppVersion other) {
        Intrinsics.checkNotNullParameter(other, StringLookup.decode(14411));
        // The selectors run in order and the first non-zero comparison decides, so 2.0.0 against
        // 1.9.9 is settled at major.
        return ComparisonsKt.compareValuesBy(this, other, AppVersionMajorSelector.INSTANCE, AppVersionMinorSelector.INSTANCE, AppVersionPatchSelector.INSTANCE);
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    public final int getPatch() {
        return this.patch;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppVersion)) {
            return false;
        }
        AppVersion appVersion = (AppVersion) other;
        return this.major == appVersion.major && this.minor == appVersion.minor && this.patch == appVersion.patch;
    }

    public int hashCode() {
        // Combines the fields with multiplier 31 in major, minor, patch order, the same fields
        // that equals compares.
        return (((Integer.hashCode(this.major) * 31) + Integer.hashCode(this.minor)) * 31) + Integer.hashCode(this.patch);
    }

    public String toString() {
        return "AppVersion(major=" + this.major + ", minor=" + this.minor + ", patch=" + this.patch + ")";
    }
}
