/*
 * Reads a named string argument from navigation saved state, falling back to the deep-link
 * intent's URI query, and never returns null.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class DeepLinkArguments {
    public static final String getArgument(SavedStateHandle savedStateHandle, String key) {
        String argument;
        Intrinsics.checkNotNullParameter(savedStateHandle, StringLookup.get(9830));
        Intrinsics.checkNotNullParameter(key, "key");
        if (savedStateHandle.contains(key)) {
            // The stored value must be a String or the cast throws; a stored null becomes the
            // empty string below.
            argument = (String) savedStateHandle.get(key);
        } else {
            // Fall back to the query parameters of the intent that opened the deep link.
            Intent intent = (Intent) savedStateHandle.get("android-support-nav:controller:deepLinkIntent");
            Uri data = intent != null ? intent.getData() : null;
            argument = data != null ? data.getQueryParameter(key) : null;
        }
        // A missing intent, missing URI data or missing query parameter all give the empty string.
        return argument == null ? "" : argument;
    }
}
