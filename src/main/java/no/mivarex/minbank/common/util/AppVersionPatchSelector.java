/*
 * Returns a version's patch number, boxed as a Comparable, as the last key that
 * AppVersion.compareVersion uses when major and minor tie; the shared INSTANCE serves every
 * comparison.
 */
package no.mivarex.minbank.common.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

final class AppVersionPatchSelector extends Lambda<Comparable<?>> implements Function1<AppVersion, Comparable<?>> {
    public static final AppVersionPatchSelector INSTANCE = new AppVersionPatchSelector();

    AppVersionPatchSelector() {
        super(1);
    }

    @Override
    public final Comparable<?> invoke(AppVersion appVersion) {
        Intrinsics.checkNotNullParameter(appVersion, StringLookup.decode(5840));
        return Integer.valueOf(appVersion.getPatch());
    }
}
