package app.constants2;

import no.mivarex.minbank.R;

/**
 * Written from its caller (LinksController's callback; it stood nowhere): the string ids of the links' snackbars,
 * each set from the app's R by the same name.
 */
public final class StringRes {
    public static final int error_general = R.string.error_general;
    public static final int retry_to_load_links = R.string.retry_to_load_links;
    public static final int open_phone_app = R.string.open_phone_app;
    public static final int TransKO = R.string.TransKO;

    private StringRes() {
    }
}
