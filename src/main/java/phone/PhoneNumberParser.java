package phone;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;


import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberParser {
    private final PhoneNumberUtil phoneUtil;

    public PhoneNumberParser(final Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(1206));

        final PhoneNumberUtil phoneUtilInstance = PhoneNumberUtil.getInstance();
        Intrinsics.checkNotNullExpressionValue(phoneUtilInstance, "getInstance(...)");

        this.phoneUtil = phoneUtilInstance;
    }

    /**
     * Returns null when the call on phoneUtil throws NumberParseException, after printing its stack trace.
     * Other exceptions propagate. On success, both parts come from String.valueOf and are never
     * null.
     */
    public final PhoneNumber parse(final String number) {
        Intrinsics.checkNotNullParameter(number, "number");

        try {
            final var phoneNumber = this.phoneUtil.parse(number, null);
            return new PhoneNumber(String.valueOf(phoneNumber.getCountryCode()), String.valueOf(phoneNumber.getNationalNumber()));
        } catch (NumberParseException exception) {
            exception.printStackTrace();
            return null;
        }
    }

}
