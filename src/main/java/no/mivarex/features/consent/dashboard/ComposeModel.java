package no.mivarex.features.consent.dashboard;

import no.mivarex.minbank.R;

/**
 * The strings of the consent dashboard that callers name, each the app's resource of the same name.
 */
public final class ComposeModel {
    public static final int acceptedLabel = R.string.acceptedLabel;
    public static final int deniedLabel = R.string.deniedLabel;
    public static final int showLess = R.string.showLess;
    public static final int showMore = R.string.showMore;
    public static final int toolbarTitle = R.string.toolbarTitle;
    public static final int consentTabTitle = R.string.consentTabTitle;
    public static final int reservationTabTitle = R.string.reservationTabTitle;

    private ComposeModel() {
    }
}
