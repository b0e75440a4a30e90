package no.mivarex.minbank.common.util;

import android.net.Uri;

/**
 * Written from its caller (features/links/LinkHandler): the Java face of the privacy marking of a
 * link that opens in the browser (UriPrivacy.kt's Uri.Builder.append).
 */
public final class UriUtils {
    private UriUtils() {
    }

    public static Uri.Builder withPrivacy(Uri.Builder builder, boolean optOut) {
        return UriPrivacyKt.append(builder, optOut);
    }
}
