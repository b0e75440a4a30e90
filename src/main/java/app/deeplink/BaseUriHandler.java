package app.deeplink;

import android.net.Uri;

import java.util.List;

import strings.StringLookup;

import we.s_2;

public abstract class BaseUriHandler {
    /**
     * Subclasses return true only after passing something to their callback, and false when the
     * URI is not theirs.
     */
    public abstract boolean handleUri(Uri uri);

    // True when the path segment at the given index equals path.
    protected final boolean matchPathSegment(List pathSegments, int index, String path) {
        s_2.i(pathSegments, StringLookup.get(6737));
        s_2.i(path, "path");
        boolean matches = s_2.d(he.s_2.p0(pathSegments, index), path);
        return matches;
    }
}
