package alerts;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class AlertResources {
    public static final int error = R.drawable.error;

    private AlertResources() {
    }
}
