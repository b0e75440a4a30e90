package resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class IconActions {
    public static final int agreement = R.drawable.agreement;
    public static final int back = R.drawable.back;

    private IconActions() {
    }
}
