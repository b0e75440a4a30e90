package res;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class ErrorIcons {
    public static final int ic_arrow_back = R.drawable.ic_arrow_back;

    private ErrorIcons() {
    }
}
