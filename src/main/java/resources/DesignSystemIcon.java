package resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class DesignSystemIcon {
    public static final int back = R.drawable.back;
    public static final int info = R.drawable.info;

    private DesignSystemIcon() {
    }
}
