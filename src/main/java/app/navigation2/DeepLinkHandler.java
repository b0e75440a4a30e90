/*
 * Turns incoming deep-link intents into https URIs that a NavController can match, and builds
 * outgoing deep-link strings from string resources. navigate and extractAuthority both pass the
 * intent's data through rewriteUri. rewriteUri moves the path into the host and, for two
 * NavigationUtils.DnbPath prefixes, splits it into a host and a path. The shared INSTANCE holds no
 * state.
 */
package app.navigation2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.collections.CollectionsKt;

import java.util.List;

import log.Logger;

import no.mivarex.minbank.common.util.NavigationUtils;

import kotlin.text.StringsKt;

import app.flow.screens.StringResources;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;

public final class DeepLinkHandler {
    public static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    private DeepLinkHandler() {}

    // Rebuilds the deep link as an https URI whose host is taken from the incoming path.
    private final Uri rewriteUri(Uri uri, String fallbackPath) {
        String path = uri.getPath();
        String separator = StringLookup.lookup(6223);
        String trimmedPath;
        String authority;
        // At most one separator is stripped from each end of the path. A null path, as from an
        // opaque URI, goes straight to the fallback.
        if (path != null && (trimmedPath = StringsKt.removePrefix(path, separator)) != null) {
            authority = StringsKt.removeSuffix(trimmedPath, separator);
        } else {
            authority = null;
        }
        // The fallback decides the host when the path is empty: extractAuthority passes "" and
        // navigate passes "EMPTY_PATH".
        if (authority == null || authority.length() == 0) {
            authority = fallbackPath;
        }
        String newPath;
        // The candidate gets one separator back in front before this case-sensitive prefix test
        // against the enum value.
        if (StringsKt.startsWith(separator + authority, NavigationUtils.DnbPath.EXTERNAL_ACCOUNT_PROVIDER_AUTH.getValue(), false)) {
            // The split keeps empty parts and has no limit. With sep as the separator,
            // "a"+sep+"b"+sep+"c" gives host "a" and path "c", and "b" is dropped. A candidate
            // with no separator makes the host and the path the same string.
            List strings = StringsKt.split(authority, new String[]{separator}, false, 0);
            authority = (String) CollectionsKt.first(strings);
            newPath = (String) CollectionsKt.last(strings);
        } else if (StringsKt.startsWith(separator + authority, NavigationUtils.DnbPath.UNSECURED_LOAN_SIGNING_DONE.getValue(), false)) {
            List strings = StringsKt.split(authority, new String[]{separator}, false, 0);
            authority = (String) CollectionsKt.first(strings);
            newPath = (String) CollectionsKt.last(strings);
        } else {
            // Every other path moves whole into the host, which leaves the rebuilt path empty.
            newPath = "";
        }
        // buildUpon keeps the original query and fragment; only the scheme, authority and path are
        // replaced.
        Uri newUri = uri
                .buildUpon()
                .scheme("https")
                .authority(authority)
                .path(newPath)
                .build();
        Intrinsics.checkNotNullExpressionValue(newUri, "build(...)");
        return newUri;
    }

    public final String buildDeepLink(Context context, int pathResId, int queryParamResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        String baseUri = context.getString(StringResources.deeplink_scheme);
        Intrinsics.checkNotNullExpressionValue(baseUri, "getString(...)");
        String deepLinkAuthority = context.getString(StringResources.deeplink_host);
        Intrinsics.checkNotNullExpressionValue(deepLinkAuthority, "getString(...)");
        String pathPrefix = context.getString(pathResId);
        Intrinsics.checkNotNullExpressionValue(pathPrefix, "getString(...)");
        String queryParam = context.getString(queryParamResId);
        Intrinsics.checkNotNullExpressionValue(queryParam, "getString(...)");
        return baseUri + "://" + deepLinkAuthority + "/" + pathPrefix + "/" + queryParam;
    }

    /**
     * Returns null when the intent carries no data. Otherwise it returns the host that rewriteUri
     * derives with an empty fallback, so a link without a path gets no placeholder host.
     */
    public final String extractAuthority(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        Uri uri = intent.getData();
        Uri rewrittenUri = uri != null ? rewriteUri(uri, "") : null;
        return rewrittenUri != null ? rewrittenUri.getAuthority() : null;
    }

    /**
     * Only the rewritten data and the NEW_TASK and CLEAR_TASK flags reach the controller; the
     * incoming intent's action and extras are not passed along. The result is whether
     * handleDeepLink took the link.
     */
    public final boolean navigate(NavController navController, Intent intent) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        Intrinsics.checkNotNullParameter(intent, "intent");
        Intent flow = new Intent();
        Uri uri = intent.getData();
        // A missing data URI stays null, and the new intent is then sent with no data.
        Uri rewrittenUri = uri != null ? rewriteUri(uri, "EMPTY_PATH") : null;
        flow.setData(rewrittenUri);
        flow.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Logger logSink = Logger.INSTANCE;
        String oldUri = String.valueOf(intent.getData());
        oldUri = "Uri: " + oldUri + " -> " + flow.getData();
        logSink.log(oldUri);
        return navController.handleDeepLink(flow);
    }
}
