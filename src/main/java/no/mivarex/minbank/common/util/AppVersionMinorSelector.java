/*
 * Returns a version's minor number, boxed as a Comparable, as the second key that
 * AppVersion.compareVersion uses when the major numbers tie; the shared INSTANCE serves every
 * comparison.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class AppVersionMinorSelector extends Lambda<Comparable<?>> implements Function1<AppVersion, Comparable<?>> {
    public static final AppVersionMinorSelector INSTANCE = new AppVersionMinorSelector();

    AppVersionMinorSelector() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(AppVersion appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, StringLookup.decode(5845));
        return Integer.valueOf(appVersion.getMinor());
    }
}
