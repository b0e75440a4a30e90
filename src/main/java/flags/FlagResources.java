package flags;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class FlagResources {
    public static final int euroFlag = R.drawable.euroFlag;

    private FlagResources() {
    }
}
