package phone;

import android.content.Context;

import ce.h_2;
import ce.i_2;

import ge.e_2;

import strings.StringLookup;

import we.Intrinsics;

public final class PhoneNumberParser {
    private final i_2 phoneUtil;

    public PhoneNumberParser(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1206));

        final i_2 phoneUtilInstance = i_2.e(context);
        Intrinsics.checkNotNullExpressionValue(phoneUtilInstance, "createInstance(...)");

        this.phoneUtil = phoneUtilInstance;
    }

    /**
     * Returns null when the call on phoneUtil throws h_2, after passing the exception to e_2.b.
     * Other exceptions propagate. On success, both parts come from String.valueOf and are never
     * null.
     */
    public final PhoneNumber parse(final String number) {
        Intrinsics.checkNotNullParameter(number, "number");

        try {
            final var phoneNumber = this.phoneUtil.I(number, null);
            return new PhoneNumber(String.valueOf(phoneNumber.c()), String.valueOf(phoneNumber.f()));
        } catch (h_2 exception) {
            e_2.b(exception);
            return null;
        }
    }

}
