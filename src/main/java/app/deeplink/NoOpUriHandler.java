/*
 * Reads the ignored-path segment and tests the link's first segment against it, then returns false
 * for every link. It holds no callback and never delivers a direction.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpUriHandler extends BaseUriHandler {
    private final Context context;

    public NoOpUriHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6861));
        this.context = context;
    }

    @Override
    public boolean handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String path = this.context.getString(StringResources.ignoredPathSegment);
        Intrinsics.checkNotNullExpressionValue(path, "getString(...)");

        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        this.matchPathSegment(pathSegments, 0, path);
        // The answer is false in every case, whatever the first segment is, so other handlers
        // still see the link.
        return false;
    }
}
