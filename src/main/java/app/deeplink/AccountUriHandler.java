/*
 * Routes account links: a link is taken only if it is an https link to the app's host, its first
 * path segment equals the accounts segment and its second segment starts with the account-overview
 * segment. It then builds an account-overview direction from two optional query parameters and
 * hands it to the callback. Every segment and parameter name is read from string resources through
 * the context on each call, and handleUri returns true only when a direction was delivered.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import app.flow.screens.StringResources;

import java.util.List;

import strings.StringLookup;

import no.mivarex.minbank.MinbankNavDirections;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavDirections;

import kotlin.jvm.functions.Function1;

public final class AccountUriHandler extends BaseUriHandler {
    private final Context context;
    private final Function1 directionCallback;

    public AccountUriHandler(Context context, Function1 directionCallback) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(6774));
        Intrinsics.checkNotNullParameter(directionCallback, "directionCallback");
        this.context = context;
        this.directionCallback = directionCallback;
    }

    private final boolean matchesHostAndPath(Uri uri) {
        String sAccountsPath = this.context.getString(StringResources.accountsPathSegment);
        Intrinsics.checkNotNullExpressionValue(sAccountsPath, "getString(...)");
        String sHost = this.context.getString(StringResources.appHost);
        Intrinsics.checkNotNullExpressionValue(sHost, "getString(...)");
        // The third argument is ignoreCase set to false, so scheme and host must match exactly; a
        // null scheme or host simply fails the comparison.
        boolean actionSchemeAndHost = StringsKt.equals(uri.getScheme(), "https", false)
                && StringsKt.equals(uri.getHost(), sHost, false);

        List<String> pathSegments = uri.getPathSegments();
        Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
        // The conditional acts as a logical AND: the first segment must match and so must scheme
        // and host, e.g. an http link with the right path is still rejected.
        return this.matchPathSegment(pathSegments, 0, sAccountsPath) ? actionSchemeAndHost : false;
    }

    @Override
    public boolean handleUri(Uri uri) {
        NavDirections direction;
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (!this.matchesHostAndPath(uri)) {
            return false;
        }
        else {
            // Either query parameter may be absent; a null is passed on to accountOverview as it
            // is.
            String category = uri.getQueryParameter(this.context.getString(StringResources.categoryQueryParam));
            String emphasizedAccount = uri.getQueryParameter(this.context.getString(StringResources.emphasizedAccountQueryParam));
            String id = this.context.getString(StringResources.accountOverviewPathSegment);
            Intrinsics.checkNotNullExpressionValue(id, "getString(...)");
            List<String> pathSegments = uri.getPathSegments();
            Intrinsics.checkNotNullExpressionValue(pathSegments, "getPathSegments(...)");
            // A link with only one segment yields null here, replaced by "" so the prefix check
            // runs on a non-null string.
            String segment = kotlin.collections.CollectionsKt.getOrNull(pathSegments, 1);
            if(segment == null) {
                segment = "";
            }

            // A prefix match, case-sensitive, so a second segment that carries extra characters
            // after the overview segment still matches.
            if(StringsKt.startsWith(segment, id, false)) {
                direction = MinbankNavDirections.Companion.accountOverview(emphasizedAccount, category);
            }
            else {
                direction = null;
            }

            if(direction != null) {
                this.directionCallback.invoke(direction);
                return true;
            }

            // Returning false leaves the link for other handlers.
            return false;
        }
    }
}
