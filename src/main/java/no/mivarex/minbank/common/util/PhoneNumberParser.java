package no.mivarex.minbank.common.util;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Wraps a parser instance created once from the given context.
 */
public final class PhoneNumberParser {
    private ce.i_2 phoneUtil;

    public PhoneNumberParser(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.decode(10072));
        ce.i_2 instance = ce.i_2.e(context);
        Intrinsics.checkNotNullExpressionValue(instance, "createInstance(...)");
        this.phoneUtil = instance;
    }

    public final PhoneNumber parsePhoneNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // On the caught parse exception, the error is handed to ey.a_2.a.e and null is returned,
        // so callers must handle null.
        try {
            ce.n_2 parsed = this.phoneUtil.I(number, null);
            return new PhoneNumber(String.valueOf(parsed.c()), String.valueOf(parsed.f()));
        } catch (ce.h_2 e) {
            ey.a_2.a.e(e);
            return null;
        }
    }
}
