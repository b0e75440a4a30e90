/*
 * Wraps an AppScope and, at construction, derives one flag telling whether that scope is SBANKEN;
 * equality and hashing use only the scope.
 */
package app.config2;

import no.mivarex.common.environment.config.AppScope;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class AppInfo {
    private final AppScope appScope;
    private final boolean isSbanken;

    public AppInfo(AppScope appScope2) {
        Intrinsics.checkNotNullParameter(appScope2, StringLookup.a(3546));
        this.appScope = appScope2;
        // The flag is computed once, and because appScope is final it cannot drift from it.
        this.isSbanken = appScope2 == AppScope.SBANKEN;
    }

    public final AppScope getAppScope() {
        return this.appScope;
    }

    public final boolean isSbanken() {
        return this.isSbanken;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppInfo)) return false;
        // isSbanken needs no check of its own because it follows from appScope.
        if (this.appScope != ((AppInfo) other).appScope) return false;
        return true;
    }

    public int hashCode() {
        return this.appScope.hashCode();
    }

    public String toString() {
        return "AppInfo(appScope=" + this.appScope + ")";
    }
}
