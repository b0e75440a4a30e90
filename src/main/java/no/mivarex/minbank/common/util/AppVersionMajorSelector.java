/*
 * Returns a version's major number, boxed as a Comparable, as the first key that
 * AppVersion.compareVersion hands to compareValuesBy; the shared INSTANCE serves every comparison.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class AppVersionMajorSelector extends Lambda<Comparable<?>> implements Function1<AppVersion, Comparable<?>> {
    public static final AppVersionMajorSelector INSTANCE = new AppVersionMajorSelector();

    AppVersionMajorSelector() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(AppVersion appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, StringLookup.decode(5850));
        return Integer.valueOf(appVersion.getMajor());
    }
}
