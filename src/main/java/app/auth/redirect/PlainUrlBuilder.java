/*
 * Resolves a URL argument by parsing it with Android's Uri and returning its string form, without
 * adding any query parameters.
 */
package app.auth.redirect;

import android.net.Uri;

import app.navigation.ArgumentResolver;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class PlainUrlBuilder implements ArgumentResolver {

    @Override
    public String resolve(String url) {
        Intrinsics.checkNotNullParameter(url, StringLookup.get(11334));
        String uri = Uri.parse(url).toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }
}
