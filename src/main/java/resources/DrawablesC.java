package resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class DrawablesC {
    public static final int tetris_ic_arrow_left = R.drawable.tetris_ic_arrow_left;

    private DrawablesC() {
    }
}
