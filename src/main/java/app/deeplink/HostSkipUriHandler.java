/*
 * Passes any http link whose host is not in the skip list to the callback, giving it the Uri
 * itself rather than a navigation direction. No path is checked, so it accepts far wider links
 * than the path-based handlers.
 */
package app.deeplink;

import android.net.Uri;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.common.util.UrlUtils;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class HostSkipUriHandler extends BaseUriHandler {
    private final Function1 directionCallback;
    private final List hostsToSkip;

    public HostSkipUriHandler(Function1 directionCallback, List hostsToSkip) {
        Intrinsics.checkNotNullParameter(directionCallback, StringLookup.get(6814));
        Intrinsics.checkNotNullParameter(hostsToSkip, "hostsToSkip");
        this.directionCallback = directionCallback;
        this.hostsToSkip = hostsToSkip;
    }

    @Override
    public boolean handleUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        boolean handled = UrlUtils.isHttpUrl(uri) && !kotlin.collections.CollectionsKt.contains((Iterable) this.hostsToSkip, uri.getHost());
        if(handled) {
            this.directionCallback.invoke(uri);
            return true;
        }
        else {
            return false;
        }
    }
}
