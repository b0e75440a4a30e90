/*
 * Base of the deep-link handlers: each subclass's handleUri returns true when it consumed a link,
 * and matchPathSegment gives them an exact, case-sensitive check of a single path segment.
 */
package app.deeplink;

import android.net.Uri;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseUriHandler {
    public abstract boolean handleUri(Uri uri);

    // True when the path segment at the given index equals path.
    protected final boolean matchPathSegment(List pathSegments, int index, String path) {
        Intrinsics.checkNotNullParameter(pathSegments, StringLookup.get(6737));
        Intrinsics.checkNotNullParameter(path, "path");
        // getOrNull gives null for an index past the end, and null never equals the non-null path,
        // so short paths just fail.
        return Intrinsics.areEqual(kotlin.collections.CollectionsKt.getOrNull(pathSegments, index), path);
    }
}
