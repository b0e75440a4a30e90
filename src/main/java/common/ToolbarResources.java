package common;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class ToolbarResources {
    public static final int obneZa = R.drawable.obneZa;

    private ToolbarResources() {
    }
}
