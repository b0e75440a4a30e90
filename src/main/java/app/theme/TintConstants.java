package app.theme;

import no.mivarex.minbank.R;

/**
 * The colours that callers name, each the app's resource of the same name.
 */
public final class TintConstants {
    public static final int ALWAYS_EINVOICE_TINT = R.color.ALWAYS_EINVOICE_TINT;

    private TintConstants() {
    }
}
