package designsystem;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class IntIds {
    public static final int secondaryToolbarColor = R.attr.secondaryToolbarColor;
    public static final int toolbarColor = R.attr.toolbarColor;

    private IntIds() {
    }
}
