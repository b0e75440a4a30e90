package app.constants2;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class IconAttrs {
    public static final int ic_status_error = R.attr.ic_status_error;
    public static final int ic_status_unavailable = R.attr.ic_status_unavailable;

    private IconAttrs() {
    }
}
