package no.mivarex.feature.widget.balance;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class ApiPreferenceKeys {
    public static final int DEFAULT_CAPACITY = R.string.DEFAULT_CAPACITY;
    public static final int failedDetailFormat = R.string.failedDetailFormat;
    public static final int failedText = R.string.failedText;
    public static final int lastUpdatedFormat = R.string.lastUpdatedFormat;
    public static final int loadingText = R.string.loadingText;

    private ApiPreferenceKeys() {
    }
}
