/*
 * Parses phone number text with libphonenumber into a PhoneNumber of country code and national
 * number. The shared PhoneNumberUtil instance is fetched once in the constructor and reused for
 * every parse; the context argument is only null-checked.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class PhoneNumberParser {
    private PhoneNumberUtil phoneUtil;

    public PhoneNumberParser(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.decode(10072));
        PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "createInstance(...)");
        this.phoneUtil = instance;
    }

    public final PhoneNumber parsePhoneNumber(String number) {
        Intrinsics.checkNotNullParameter(number, "number");
        // On the caught parse exception, the error is handed to Timber.Forest.e and null is returned,
        // so callers must handle null.
        try {
            // With no default region, libphonenumber accepts only international form such as +44
            // 20 7946 0000, and other text fails with NumberParseException; the national number is
            // a long, so leading zeros are lost in its string form.
            Phonenumber.PhoneNumber parsed = this.phoneUtil.parse(number, null);
            return new PhoneNumber(String.valueOf(parsed.getCountryCode()), String.valueOf(parsed.getNationalNumber()));
        } catch (NumberParseException e) {
            timber.log.Timber.Forest.e(e);
            return null;
        }
    }
}
