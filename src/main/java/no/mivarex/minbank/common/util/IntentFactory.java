/*
 * Builds intents that hand a phone number or an email to other apps. A dial request is parsed with
 * libphonenumber, which uses the region code for numbers written without a country code. The
 * number is formatted as an RFC 3966 tel URI and wrapped in an ACTION_DIAL intent, which opens the
 * dialer without placing the call. The email intent uses ACTION_SENDTO with a mailto: URI, wrapped
 * in a chooser.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import strings.StringLookup;
import kotlin.jvm.internal.Intrinsics;

public final class IntentFactory {

    public static final IntentFactory INSTANCE = new IntentFactory();

    private IntentFactory() {
    }

    public static Intent createDialIntentDefaults(Context context, String phoneNumberAsString, String phoneNumberRegionCode, int mask, Object unused) throws NumberParseException {
        // Bit 4 marks the region argument as omitted, so it becomes "NO"; no other bit is read.
        if ((mask & 4) != 0) {
            phoneNumberRegionCode = "NO";
        }

        return createDialIntent(context, phoneNumberAsString, phoneNumberRegionCode);
    }

    public static final Intent createDialIntent(Context context, String phoneNumberAsString, String phoneNumberRegionCode) throws NumberParseException {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(14569));
        Intrinsics.checkNotNullParameter(phoneNumberAsString, "phoneNumberAsString");
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        return phoneNumberUtil != null ? INSTANCE.buildDialIntent(phoneNumberUtil, new TelUriBuilder(), phoneNumberAsString, phoneNumberRegionCode) : null;
    }

    public final Intent buildDialIntent(PhoneNumberUtil phoneNumberUtil, TelUriBuilder uriHelper, String phoneNumberAsString, String phoneNumberRegionCode) throws NumberParseException {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        Intrinsics.checkNotNullParameter(uriHelper, "uriHelper");
        Intrinsics.checkNotNullParameter(phoneNumberAsString, "phoneNumberAsString");
        // parse throws NumberParseException for text that is not a phone number, or for a national
        // number whose region is null or unknown. With "NO", a national number gains country code
        // 47.
        Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(phoneNumberAsString, phoneNumberRegionCode);
        Intrinsics.checkNotNullExpressionValue(phoneNumber, "parse(...)");
        String telUri = phoneNumberUtil.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.RFC3966);
        Intrinsics.checkNotNull(telUri);
        Uri uri = uriHelper.parseUri(telUri);
        return new Intent(Intent.ACTION_DIAL, uri);
    }

    public final Intent createEmailIntent(String[] email, String emailSubject, String emailText, String chooserTitle) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(chooserTitle, "chooserTitle");
        // A mailto: URI with no address limits the targets to apps that handle mailto links.
        // Recipients go in EXTRA_EMAIL as a String array.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, email);
        // A null subject is left out, while a null emailText is still put as the text extra.
        if (emailSubject != null) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        Intent chooser = Intent.createChooser(emailIntent, chooserTitle);
        Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");
        return chooser;
    }
}
