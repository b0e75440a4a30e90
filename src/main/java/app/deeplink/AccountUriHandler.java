package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;

import qh.n_2;

import we.s_2;

import y1.u_2;

import ve.l_2;

public final class AccountUriHandler extends BaseUriHandler {
    private final Context context;
    private final l_2 directionCallback;

    public AccountUriHandler(Context context, l_2 directionCallback) {
        s_2.i(context, StringLookup.get(6774));
        s_2.i(directionCallback, "directionCallback");
        super();
        this.context = context;
        this.directionCallback = directionCallback;
    }

    /**
     * The scheme must match "https" and the host must match appHost. Segment 0 must also be the
     * accounts segment. All three are needed; otherwise the result is false.
     */
    private final boolean matchesHostAndPath(Uri uri) {
        String sAccountsPath = this.context.getString(StringResources.accountsPathSegment);
        s_2.h(sAccountsPath, "getString(...)");
        String sHost = this.context.getString(StringResources.appHost);
        s_2.h(sHost, "getString(...)");
        boolean actionSchemeAndHost = n_2.B(uri.getScheme(), "https", false, 2, null)
                && n_2.B(uri.getHost(), sHost, false, 2, null);

        List<String> pathSegments = uri.getPathSegments();
        s_2.h(pathSegments, "getPathSegments(...)");
        return this.matchPathSegment(pathSegments, 0, sAccountsPath) ? actionSchemeAndHost : false;
    }

    @Override
    public boolean handleUri(Uri uri) {
        u_2 direction;
        s_2.i(uri, "uri");
        if (!this.matchesHostAndPath(uri)) {
            return false;
        }
        else {
            // The query parameter names come from string resources. Either value may be null and
            // is passed to accountOverview as is.
            String category = uri.getQueryParameter(this.context.getString(StringResources.categoryQueryParam));
            String emphasizedAccount = uri.getQueryParameter(this.context.getString(StringResources.emphasizedAccountQueryParam));
            String id = this.context.getString(StringResources.accountOverviewPathSegment);
            s_2.h(id, "getString(...)");
            List<String> pathSegments = uri.getPathSegments();
            s_2.h(pathSegments, "getPathSegments(...)");
            String segment = (String) he.s_2.p0(pathSegments, 1);
            if(segment == null) {
                segment = "";
            }

            // Segment 1 must match the account overview segment. A missing segment becomes "", and
            // the URI is then not handled.
            if(n_2.S(segment, id, false, 2, null)) {
                direction = MinbankNavDirections.Companion.accountOverview(emphasizedAccount, category);
            }
            else {
                direction = null;
            }

            if(direction != null) {
                this.directionCallback.b0(direction);
                return true;
            }

            return false;
        }
    }
}
