package resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class StringsC {
    public static final int payment_purpose_continue = R.string.payment_purpose_continue;
    public static final int payment_purpose_title = R.string.payment_purpose_title;

    private StringsC() {
    }
}
