/*
 * Adds the tracking-consent query parameter to a Uri.Builder and tests whether a Uri is a
 * well-formed http or https URL. isHttpUrl builds on isValidUrl, and TelUriBuilder.isPdfUri builds
 * on isHttpUrl.
 */
package no.mivarex.minbank.common.util;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

/**
 * Utility functions for URIs and URLs.
 */
public abstract class UrlUtils {
    public static final Uri.Builder appendTrackingParam(Uri.Builder builder, boolean isTrackingAnonymised) {
        Intrinsics.checkNotNullParameter(builder, StringLookup.get(9355));
        // The flag selects the TrackingQueryParam that supplies both the parameter name and its
        // value.
        TrackingQueryParam queryParam = isTrackingAnonymised ? TrackingQueryParam.ANONYMISED : TrackingQueryParam.OPTED_IN;
        Uri.Builder appendQueryParameter = builder.appendQueryParameter(queryParam.getParamName(), queryParam.getValue());
        Intrinsics.checkNotNullExpressionValue(appendQueryParameter, "appendQueryParameter(...)");
        return appendQueryParameter;
    }

    public static final boolean isHttpUrl(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        // The scheme comparison is exact, so an upper-case scheme such as HTTPS fails even though
        // java.net.URL accepts it.
        return isValidUrl(uri) && (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https"));
    }

    public static final boolean isValidUrl(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "<this>");
        try {
            // The URL object is built only to see whether it parses; a MalformedURLException,
            // thrown for a missing or unsupported protocol, gives false.
            new URL(uri.toString());
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }
}
