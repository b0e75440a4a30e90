package app.deeplink;

import android.net.Uri;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.common.util.UriExtensionsKt;

import we.s_2;

import ve.l_2;

/**
 * Any web URI is forwarded unless the hostsToSkip check on its host is true. No other path or
 * scheme check is made.
 */
public final class HostSkipUriHandler extends BaseUriHandler {
    private final l_2 directionCallback;
    private final List hostsToSkip;

    public HostSkipUriHandler(l_2 directionCallback, List hostsToSkip) {
        s_2.i(directionCallback, StringLookup.get(6814));
        s_2.i(hostsToSkip, "hostsToSkip");
        super();
        this.directionCallback = directionCallback;
        this.hostsToSkip = hostsToSkip;
    }

    @Override
    public boolean handleUri(Uri uri) {
        s_2.i(uri, "uri");
        boolean handled = UriExtensionsKt.isWebUri(uri) && !he.s_2.b0((Iterable) this.hostsToSkip, uri.getHost());
        if(handled) {
            // This handler passes the Uri itself to the callback, not a navigation direction.
            this.directionCallback.b0(uri);
            return true;
        }
        else {
            return false;
        }
    }
}
