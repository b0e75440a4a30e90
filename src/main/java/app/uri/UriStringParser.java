/*
 * Resolves an argument by parsing the string as an android Uri and returning Uri.toString() of the
 * result.
 */
package app.uri;

import android.net.Uri;

import app.navigation.ArgumentResolver;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class UriStringParser implements ArgumentResolver {
    @Override
    public String resolve(String uriString) {
        Intrinsics.checkNotNullParameter(uriString, StringLookup.get(14313));
        String uri = Uri.parse(uriString).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }
}
