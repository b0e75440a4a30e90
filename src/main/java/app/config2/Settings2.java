package app.config2;

import android.net.Uri;

/**
 * The app's host settings that ConfigProvider hands out. Its callers in later parts read the
 * hosts and domains of the chosen environment through it; those members come with them.
 */
public final class Settings2 {
    /** The base URL of the chosen environment's bank server; empty until one is given. */
    private final Uri endpoint;

    public Settings2() {
        this(Uri.EMPTY);
    }

    public Settings2(Uri endpoint) {
        this.endpoint = endpoint;
    }

    public Uri getEndpoint() {
        return endpoint;
    }
}
