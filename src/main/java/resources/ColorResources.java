package resources;

import no.mivarex.minbank.R;

/**
 * Colours the Eufemia views load.
 */
public final class ColorResources {
    public static final int neutral = R.color.neutral;

    private ColorResources() {
    }
}
