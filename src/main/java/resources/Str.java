package resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class Str {
    public static final int loser = R.string.loser;
    public static final int new_high_score = R.string.new_high_score;

    private Str() {
    }
}
