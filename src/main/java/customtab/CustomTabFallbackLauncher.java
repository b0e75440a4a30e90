/*
 * Starts WebViewFallbackActivity for a URI from the caller's activity. The URI and a list of
 * trusted origins travel as intent extras.
 */
package customtab;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.ciam.authenticationlib.identity.ui.view.customtab.WebViewFallbackActivity;

import org.jetbrains.annotations.NotNull;

import strings.StringLookup;

/**
 * Launches [WebViewFallbackActivity] for the given URI.
 */
public final class CustomTabFallbackLauncher {

    public void openInWebViewFallback(@NotNull Activity activity, @NotNull Uri uri, @NotNull ArrayList<String> trustedOrigins) {
        // All three arguments are checked before the intent is built, so a null fails before
        // anything is launched.
        Intrinsics.checkNotNullParameter(activity, StringLookup.get(4388));
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(trustedOrigins, "trustedOrigins");
        Intent intent = new Intent(activity, WebViewFallbackActivity.class);
        // Anything that reads these extras must use the same key strings. The URI is stored as a
        // Parcelable and the origins as a Serializable ArrayList.
        intent.putExtra("launch_uri", uri);
        intent.putExtra("extra_trusted_origins", trustedOrigins);
        activity.startActivity(intent);
    }
}
