package shared;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class SharedStrings {
    public static final int mb_shared_back = R.string.mb_shared_back;
    public static final int primaryTint = R.string.primaryTint;

    private SharedStrings() {
    }
}
