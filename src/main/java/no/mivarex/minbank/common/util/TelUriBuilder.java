/*
 * Tests whether a Uri is an http or https link to a PDF, and parses strings into Uri objects.
 */
package no.mivarex.minbank.common.util;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import strings.StringLookup;

/**
 * Helpers for recognising and parsing URIs.
 */
public final class TelUriBuilder {
    public final boolean isPdfUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringLookup.get(9340));
        if (uri.isHierarchical() && UrlUtils.isHttpUrl(uri)) {
            String path = uri.getPath();
            Intrinsics.checkNotNull(path);
            // Case-sensitive suffix test on the path alone, so a path ending in ".pdf" matches
            // even with a query string after it, while ".PDF" does not.
            return StringsKt.endsWith(path, "pdf", false);
        }
        return false;
    }

    public final Uri parseUri(String uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Uri parse = Uri.parse(uri);
        Intrinsics.checkNotNullExpressionValue(parse, "parse(...)");
        return parse;
    }

}
