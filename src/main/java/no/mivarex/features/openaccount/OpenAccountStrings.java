package no.mivarex.features.openaccount;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class OpenAccountStrings {
    public static final int postEligibleFailedMessage = R.string.postEligibleFailedMessage;

    private OpenAccountStrings() {
    }
}
